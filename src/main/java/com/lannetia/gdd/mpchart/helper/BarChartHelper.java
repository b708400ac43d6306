/*
 * Builds one bar data set from the values, colours it from a resource and replaces whatever data
 * the chart held.
 */
package com.lannetia.gdd.mpchart.helper;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of values as one bar each, the first at x = 1 (e.g. January), in a colour resource.
 */
public class BarChartHelper {

  public static void showBarChart(BarChart barChart, List<Float> values, String label, int colorRes, boolean intValues) {
    List<BarEntry> entries = new ArrayList<>();
    for (int i = 0; i < values.size(); i++) {
      // The index shifts by one: values [4.0, 9.5] become bars at (1, 4.0) and (2, 9.5), and an
      // empty list gives an empty set.
      entries.add(new BarEntry(i + 1, values.get(i)));
    }
    BarDataSet set = new BarDataSet(entries, label);
    set.setColor(ContextCompat.getColor(barChart.getContext(), colorRes));
    // This uses LineChartHelper's package-private formatter, so the class must stay in that
    // package.
    set.setValueFormatter(new LineChartHelper.NumberValueFormatter(intValues));
    barChart.setData(new BarData(set));
  }
}
