/*
 * Applies a choice from the year and month options picker to GoodsChartActivity. The picked
 * indexes look up a year label and a month label. The last character of each is dropped to get the
 * year and month values, while the full labels are joined for tv_current_date. The whole-year flag
 * is then set, and requestData reloads the current chartType after all these fields are written.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class GoodsChartPickerListener
    implements OnOptionsSelectListener
{

    final GoodsChartActivity activity;
    final List<List<String>> months;
    final List<String> years;

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View view)
    {
        String yearLabel = years.get(options1);
        // months is a list of lists. The inner list is picked by the year index options1, then the
        // month by options2.
        String monthLabel = months.get(options1).get(options2);
        // Dropping the last character turns a label of the form N年 into N, and the month label is
        // cut the same way.
        activity.year = yearLabel.substring(0, yearLabel.length() - 1);
        activity.month = monthLabel.substring(0, monthLabel.length() - 1);
        activity.tv_current_date.setText(years.get(options1) + months.get(options1).get(options2));
        boolean wholeYear;
        // A stripped month of 全 marks the whole-year entry, so wholeYear is true only for that
        // entry.
        if(activity.month.equals("全"))
        {
            wholeYear = true;
        } else
        {
            wholeYear = false;
        }
        activity.wholeYear = wholeYear;
        activity.requestData(activity.chartType);
    }

    GoodsChartPickerListener(GoodsChartActivity activity, List<String> years, List<List<String>> months)
    {
        this.activity = activity;
        this.years = years;
        this.months = months;
    }
}
