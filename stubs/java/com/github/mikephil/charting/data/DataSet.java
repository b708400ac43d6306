/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn in one colour; values are written when a formatter is set. */
public abstract class DataSet<T extends Entry> {
  private final List<T> values;
  private final String label;
  private int color = Color.rgb(140, 234, 255);
  private ValueFormatter valueFormatter;

  public DataSet(List<T> values, String label) {
    this.values = values == null ? new ArrayList<T>() : values;
    this.label = label;
  }

  public int getEntryCount() {
    return values.size();
  }

  public T getEntryForIndex(int index) {
    return values.get(index);
  }

  public String getLabel() {
    return label;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  public void setValueFormatter(ValueFormatter valueFormatter) {
    this.valueFormatter = valueFormatter;
  }

  public ValueFormatter getValueFormatter() {
    // This is null when none was set; the library then returns its default formatter.
    return valueFormatter;
  }
}
