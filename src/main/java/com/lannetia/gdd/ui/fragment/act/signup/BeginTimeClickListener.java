/*
 * Links the start-date field to the fragment's date picker, passing the tapped view with mode 1,
 * which DateSelectedListener treats as the start date.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

import com.lannetia.gdd.widget.ActInputEditView;

class BeginTimeClickListener implements View.OnClickListener {

    final ActInputFragment fragment;

    BeginTimeClickListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the date picker in mode 1. The clicked view must be an ActInputEditView or the cast
     * throws.
     */
    @Override
    public void onClick(View v) {
        fragment.showDatePicker((ActInputEditView) v, 1);
    }
}
