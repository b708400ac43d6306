package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class GoodsChartPickerListener
    implements OnOptionsSelectListener
{

    final GoodsChartActivity activity;
    final List months;
    final List years;

    @Override
    public void onOptionsSelect(int i, int j, int k, View view)
    {
        String s = (String)years.get(i);
        // months is a list of lists. The inner list is picked by the year index i, then the month
        // by j.
        String s1 = (String)((List)months.get(i)).get(j);
        // Drops the last character, the unit suffix. For example, "03月" becomes "03".
        activity.year = s.substring(0, s.length() - 1);
        activity.month = s1.substring(0, s1.length() - 1);
        activity.tv_current_date.setText((String)years.get(i) + (String)((List)months.get(i)).get(j));
        GoodsChartActivity goodschartactivity = activity;
        boolean flag;
        // A month entry of "全" selects the whole year. wholeYear is set before requestData runs.
        if(activity.month.equals("全"))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        goodschartactivity.wholeYear = flag;
        activity.requestData(activity.chartType);
    }

    GoodsChartPickerListener(GoodsChartActivity goodschartactivity, List list, List list1)
    {
        activity = goodschartactivity;
        years = list;
        months = list1;
    }
}
