/*
 * Click listener that makes PromotionPlatformFragment's presenter run loadPromotionData again,
 * whatever view was tapped; it holds no other state.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

/**
 * Retry from the error or empty view loads the platform promotions again.
 */
class StatusRetryListener implements View.OnClickListener {

    final PromotionPlatformFragment fragment;

    StatusRetryListener(PromotionPlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadPromotionData();
    }
}
