/*
 * Click listener that reloads data for the activity's current chartType through requestData,
 * without changing the chosen year, month or whole-year flag.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

class GoodsChartRefreshListener implements View.OnClickListener {
    final GoodsChartActivity activity;

    GoodsChartRefreshListener(GoodsChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestData(activity.chartType);
    }
}
