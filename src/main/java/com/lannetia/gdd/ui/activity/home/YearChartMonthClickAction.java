/*
 * Debounced click listener for the month label of YearChartActivity: DebouncingOnClickListener
 * calls doClick, which hands the view to the activity's onClick, where the view id opens the month
 * picker.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YearChartMonthClickAction extends DebouncingOnClickListener
{

    final YearChartActivity activity;
    final YearChartActivity_ViewBinding binding;

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }

    YearChartMonthClickAction(YearChartActivity_ViewBinding binding, YearChartActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }
}
