/*
 * Holds only the fragment and hands each dismiss callback to the presenter's
 * restoreActObjectChecks; it reads no popup state itself.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.widget.popup.BasePopup;

/**
 * On dismiss the object checks go back to the last confirmed choice.
 */
class ObjectPopupDismissListener implements BasePopup.DismissListener {

    final ActInputFragment fragment;

    ObjectPopupDismissListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dismiss() {
        fragment.presenter.restoreActObjectChecks();
    }
}
