/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** Draws each entry as a bar from 0; several data sets share each x step side by side. */
public class BarChart extends Chart<BarData> {
  public BarChart(Context context) {
    super(context);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, int index, int count) {
    float step = toX(1) - toX(0);
    float width = step * 0.7f / count;
    for (int i = 0; i < set.getEntryCount(); i++) {
      Entry e = set.getEntryForIndex(i);
      // Data sets always sit side by side here; the library overlaps them unless groupBars is
      // called.
      float left = toX(e.getX()) - step * 0.35f + width * index;
      canvas.drawRect(left, Math.min(toY(e.getY()), toY(0)), left + width, Math.max(toY(e.getY()), toY(0)), paint);
    }
  }
}
