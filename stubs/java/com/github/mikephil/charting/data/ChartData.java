/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart shows, with the bounds of all their entries. */
public class ChartData<T extends DataSet<? extends Entry>> {
  private final List<T> dataSets = new ArrayList<>();

  @SafeVarargs
  public ChartData(T... sets) {
    dataSets.addAll(Arrays.asList(sets));
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public T getDataSetByIndex(int index) {
    return dataSets.get(index);
  }

  public void addDataSet(T set) {
    dataSets.add(set);
  }

  public void clearValues() {
    dataSets.clear();
  }

  /** {xMin, xMax, yMin, yMax} over every entry, or null when there is none. */
  public float[] getBounds() {
    float[] b = null;
    for (T set : dataSets) {
      for (int i = 0; i < set.getEntryCount(); i++) {
        Entry e = set.getEntryForIndex(i);
        if (b == null) b = new float[]{e.getX(), e.getX(), e.getY(), e.getY()};
        b[0] = Math.min(b[0], e.getX());
        b[1] = Math.max(b[1], e.getX());
        b[2] = Math.min(b[2], e.getY());
        b[3] = Math.max(b[3], e.getY());
      }
    }
    return b;
  }
}
