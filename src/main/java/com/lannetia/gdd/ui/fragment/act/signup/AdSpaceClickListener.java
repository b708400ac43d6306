/*
 * Opens AdSpaceActivity on click and passes it a Bundle with the promotion's act type and the
 * fragment's current PC and app ad space selections.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.view.View;

import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.ui.activity.activi.AdSpaceActivity;

class AdSpaceClickListener implements View.OnClickListener {

    final ActInputFragment fragment;
    final PromotionBean bean;

    AdSpaceClickListener(ActInputFragment fragment, PromotionBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_activity_type_info", bean.getActType());
        // Both selections are read from the fragment at click time, not at construction, so each
        // open carries the latest values.
        bundle.putSerializable("key_activity_selected_pc", fragment.selectedPcAdSpace);
        bundle.putSerializable("key_activity_selected_app", fragment.selectedAppAdSpace);
        fragment.startActivity(AdSpaceActivity.class, bundle);
    }
}
