/*
 * Keeps only the fragment and never reads the clicked view.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

/**
 * Opens the activity range popup over the areas loaded for the user's province.
 */
class ActRangeClickListener implements View.OnClickListener {

    final ActInputFragment fragment;

    ActRangeClickListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The ranges are read from the presenter at tap time, so the popup shows whatever list the
        // presenter holds then.
        fragment.showRangePopup(fragment.presenter.getSubActRanges());
    }
}
