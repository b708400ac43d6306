/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

/** One bar: x position and height. */
public class BarEntry extends Entry {
  public BarEntry(float x, float y) {
    super(x, y);
  }
}
