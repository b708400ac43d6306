/*
 * Sends clicks on the get-code button to ResetPasswordActivity.onClick, which requests an SMS code
 * only when the phone field last held 11 characters; repeat taps are debounced.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetGetCodeClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity activity;

    ResetGetCodeClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
