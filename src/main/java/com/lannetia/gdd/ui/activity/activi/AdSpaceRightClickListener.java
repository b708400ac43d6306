/*
 * Confirms the ad-slot choice: packs the current PC and APP picks, either possibly null, into a
 * Bundle, posts it on RxBus under code 10006 and closes the screen.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.os.Bundle;
import android.view.View;

import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.widgets.AppTitle;

class AdSpaceRightClickListener implements AppTitle.OnRightClickListener {
    final AdSpaceActivity activity;

    AdSpaceRightClickListener(AdSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedPC", activity.selectedPcBean);
        bundle.putSerializable("selectedAPP", activity.selectedAppBean);
        RxBus.getInstance().post(10006, bundle);
        activity.finish();
    }
}
