/*
 * Click handler for the delete popup's title. When a confirm listener is set, it passes that
 * listener the popup's stored action view; it does not dismiss the popup.
 */
package com.lannetia.gdd.widget.popup;

import android.view.View;

class ActDeleteClickListener implements View.OnClickListener {
    final ActDeletePopup popup;

    ActDeleteClickListener(ActDeletePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.confirmListener != null) popup.confirmListener.onConfirm(popup.actionView);
    }
}
