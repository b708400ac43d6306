/*
 * Forwards every click on the view it is set on to ActivityDetailActivity.loadDetail, ignoring
 * which view was clicked.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.view.View;

class ActivityDetailClickListener implements View.OnClickListener {
    final ActivityDetailActivity activity;

    ActivityDetailClickListener(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadDetail();
    }
}
