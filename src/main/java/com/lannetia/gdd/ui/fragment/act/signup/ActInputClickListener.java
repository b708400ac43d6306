package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

class ActInputClickListener implements View.OnClickListener {

    final ActInputFragment fragment;

    ActInputClickListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any click on the view opens the object popup.
     */
    @Override
    public void onClick(View v) {

        fragment.showObjectPopup();
    }
}
