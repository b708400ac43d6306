/*
 * Click handler for a dialog button: it closes the dialog, then pops the back stack to
 * ActIntroFragment. Because the include flag is false, ActIntroFragment itself stays.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

import com.lannetia.utilslibrary.dialog.CommonDialog;

class IntroDialogClickListener implements View.OnClickListener {

    final ActInputRootFragment fragment;
    final CommonDialog dialog;

    IntroDialogClickListener(ActInputRootFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.popTo(ActIntroFragment.class, false);

    }
}
