/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** A view that keeps its data and draws it plainly, scaled to its size. */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private T data;
  private float[] bounds;

  public Chart(Context context) {
    super(context);
  }

  public Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(T data) {
    this.data = data;
    invalidate();
  }

  public T getData() {
    return data;
  }

  /** Drops the data. */
  public void clear() {
    data = null;
    invalidate();
  }

  /** Keeps the data object but drops its data sets. */
  public void clearValues() {
    if (data != null) data.clearValues();
    invalidate();
  }

  /** Redraws after the data was changed in place. */
  public void notifyDataSetChanged() {
    // This redraws at once here. The library's notifyDataSetChanged only recomputes ranges and
    // offsets and leaves the redraw to invalidate().
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    paint.setTextSize(24);
    bounds = data == null ? null : data.getBounds();
    if (bounds == null) {
      paint.setColor(Color.GRAY);
      canvas.drawText("No chart data available.", 16, getHeight() / 2f, paint);
      return;
    }
    for (int i = 0; i < data.getDataSetCount(); i++) {
      DataSet<? extends Entry> set = data.getDataSetByIndex(i);
      paint.setColor(set.getColor());
      drawDataSet(canvas, set, i, data.getDataSetCount());
      ValueFormatter formatter = set.getValueFormatter();
      // Values are written only when a formatter was set. The library writes them by default with
      // its default formatter.
      for (int j = 0; formatter != null && j < set.getEntryCount(); j++) {
        Entry e = set.getEntryForIndex(j);
        canvas.drawText(formatter.getFormattedValue(e.getY()), toX(e.getX()), toY(e.getY()) - 6, paint);
      }
      canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), 16 + 120 * i, 24, paint);
    }
  }

  protected abstract void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, int index, int count);

  /** Screen x of value x; the x range gets half a step of margin on each side. */
  protected float toX(float x) {
    float span = Math.max(bounds[1] - bounds[0], 0) + 1;
    return (x - bounds[0] + 0.5f) / span * getWidth();
  }

  /** Screen y of value y; 0 is always in range, with room for the legend on top. */
  protected float toY(float y) {
    float min = Math.min(bounds[2], 0), max = Math.max(bounds[3], 0);
    float top = 40, bottom = getHeight() - 8;
    return max == min ? bottom : bottom - (y - min) / (max - min) * (bottom - top);
  }
}
