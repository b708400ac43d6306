/*
 * Confirm-button handler for a dialog: it calls commitInfo on the activity first and then
 * dismisses the dialog, so the commit starts before the dialog closes.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import com.lannetia.utilslibrary.dialog.CommonDialog;

class ModifyPersonalInfoClickListener implements View.OnClickListener {
    final ModifyPersonalInfoActivity activity;
    final CommonDialog dialog;

    ModifyPersonalInfoClickListener(ModifyPersonalInfoActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        activity.commitInfo();
        dialog.dismissDialog();
    }
}
