/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/** Draws each data set as a line through its points, filled below when asked. */
public class LineChart extends Chart<LineData> {
  public LineChart(Context context) {
    super(context);
  }

  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void drawDataSet(Canvas canvas, DataSet<? extends Entry> set, int index, int count) {
    Path line = new Path();
    for (int i = 0; i < set.getEntryCount(); i++) {
      Entry e = set.getEntryForIndex(i);
      if (i == 0) line.moveTo(toX(e.getX()), toY(e.getY()));
      else line.lineTo(toX(e.getX()), toY(e.getY()));
    }
    LineDataSet lineSet = (LineDataSet) set;
    // Without a drawable nothing is filled here; the library fills with the set's fill colour
    // instead.
    if (lineSet.isDrawFilledEnabled() && lineSet.getFillDrawable() != null && set.getEntryCount() > 0) {
      Path fill = new Path(line);
      fill.lineTo(toX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), toY(0));
      fill.lineTo(toX(set.getEntryForIndex(0).getX()), toY(0));
      fill.close();
      canvas.save();
      canvas.clipPath(fill);
      lineSet.getFillDrawable().setBounds(0, 0, getWidth(), getHeight());
      lineSet.getFillDrawable().draw(canvas);
      canvas.restore();
    }
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(3);
    canvas.drawPath(line, paint);
    paint.setStyle(Paint.Style.FILL);
  }
}
