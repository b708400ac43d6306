/*
 * Forwards clicks on the reset screen's confirm button, wired up by
 * ResetPasswordActivity_ViewBinding, to ResetPasswordActivity.onClick; the Butter Knife debouncing
 * base class drops repeat clicks that arrive too quickly.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmResetClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity activity;

    ConfirmResetClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
