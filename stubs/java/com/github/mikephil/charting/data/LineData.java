/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
  public LineData(LineDataSet... sets) {
    super(sets);
  }
}
