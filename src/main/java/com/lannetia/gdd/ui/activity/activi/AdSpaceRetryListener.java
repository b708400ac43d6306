/*
 * Each click on the status view's retry reissues the ad-slot request through
 * AdSpaceActivity.requestAdSpace.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.view.View;

class AdSpaceRetryListener implements View.OnClickListener {
    final AdSpaceActivity activity;

    AdSpaceRetryListener(AdSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestAdSpace();
    }
}
