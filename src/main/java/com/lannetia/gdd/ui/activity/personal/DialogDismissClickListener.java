/*
 * Click handler for a dialog button that only closes the given dialog, with nothing saved, unlike
 * the confirm handler, which calls commitInfo first.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import com.lannetia.utilslibrary.dialog.CommonDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final ModifyPersonalInfoActivity activity;
    final CommonDialog dialog;

    DialogDismissClickListener(ModifyPersonalInfoActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onClick(View view) {
        dialog.dismissDialog();
    }
}
