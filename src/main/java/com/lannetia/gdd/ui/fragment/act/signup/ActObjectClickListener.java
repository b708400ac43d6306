/*
 * Binds a click on ActInputFragment's object field to showObjectPopup. It keeps only the fragment
 * and reads nothing from the view.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

class ActObjectClickListener implements View.OnClickListener {

    final ActInputFragment fragment;

    ActObjectClickListener(ActInputFragment fragment) {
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
