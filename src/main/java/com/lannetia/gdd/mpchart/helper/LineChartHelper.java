/*
 * Builds coloured line data sets for the one LineChart given to the constructor. addLine stacks
 * each set on the chart's current data and creates that data on first use. showLineChart swaps the
 * data for a single set whose point values are printed by NumberValueFormatter.
 */
package com.lannetia.gdd.mpchart.helper;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Puts line data sets on one LineChart: the two month lines of the home page drawn together, or a
 * single line with its values written over the points.
 */
public class LineChartHelper {
  private final LineChart lineChart;

  public LineChartHelper(LineChart lineChart) {
    this.lineChart = lineChart;
  }

  /**
   * Does exactly what addCurrentMonthLine does, so only the call order decides which set comes
   * first in the data.
   */
  public void addLastMonthLine(List<Entry> entries, String label, int color, Drawable fill) {
    addLine(createSet(entries, label, color, fill));
  }

  public void addCurrentMonthLine(List<Entry> entries, String label, int color, Drawable fill) {
    addLine(createSet(entries, label, color, fill));
  }

  /**
   * Replaces what the chart showed by this one line. intValues writes the values as whole numbers
   * (counts), otherwise with two decimals (amounts).
   */
  public void showLineChart(List<Entry> entries, String label, int color, Drawable fill, boolean intValues) {
    LineDataSet set = createSet(entries, label, color, fill);
    set.setValueFormatter(new NumberValueFormatter(intValues));
    lineChart.setData(new LineData(set));
  }

  private LineDataSet createSet(List<Entry> entries, String label, int color, Drawable fill) {
    LineDataSet set = new LineDataSet(entries, label);
    set.setColor(color);
    // Fill is switched on only when a drawable is given, so a null fill draws a bare line.
    set.setDrawFilled(fill != null);
    set.setFillDrawable(fill);
    return set;
  }

  private void addLine(LineDataSet set) {
    LineData data = lineChart.getData();
    // The first line creates the data. Later lines are appended and the chart is told that its
    // data changed, so a result from showLineChart is kept and extended.
    if (data == null) {
      lineChart.setData(new LineData(set));
    } else {
      data.addDataSet(set);
      lineChart.notifyDataSetChanged();
    }
  }

  /** Whole numbers or two decimals. */
  static class NumberValueFormatter extends ValueFormatter {
    private final boolean intValues;

    NumberValueFormatter(boolean intValues) {
      this.intValues = intValues;
    }

    @Override
    public String getFormattedValue(float value) {
      // Math.round turns 2.5 into "3", and the decimal branch turns 3.14159 into "3.14".
      // String.format uses the default locale, so the decimal mark may be a comma.
      return intValues ? String.valueOf(Math.round(value)) : String.format("%.2f", value);
    }
  }
}
