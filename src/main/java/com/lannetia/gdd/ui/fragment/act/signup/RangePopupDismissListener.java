/*
 * Holds only the fragment and hands each dismiss callback to the presenter's restoreRangeChecks;
 * no popup state is read here.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.widget.popup.BasePopup;

/**
 * On dismiss the range checks go back to the last confirmed choice.
 */
class RangePopupDismissListener implements BasePopup.DismissListener {

    final ActInputFragment fragment;

    RangePopupDismissListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dismiss() {
        fragment.presenter.restoreRangeChecks();
    }
}
