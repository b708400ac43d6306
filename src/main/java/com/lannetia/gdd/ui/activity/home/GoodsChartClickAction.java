/*
 * Debounced click listener for GoodsChartActivity: DebouncingOnClickListener calls doClick for
 * each click it lets through, and doClick hands the view to the activity's onClick.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsChartClickAction extends DebouncingOnClickListener
{

    final GoodsChartActivity activity;
    final GoodsChartActivity_ViewBinding binding;

    @Override
    public void doClick(View view)
    {
        activity.onClick(view);
    }

    GoodsChartClickAction(GoodsChartActivity_ViewBinding binding, GoodsChartActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }
}
