/*
 * Debounced click listener for the year label of YearChartActivity: DebouncingOnClickListener
 * calls doClick, which hands the view to the activity's onClick, where the view id opens the year
 * picker.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearChartYearClickAction extends DebouncingOnClickListener
{

    final YearChartActivity activity;
    final YearChartActivity_ViewBinding binding;

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }

    YearChartYearClickAction(YearChartActivity_ViewBinding binding, YearChartActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }
}
