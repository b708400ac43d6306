/*
 * Routes clicks on the login button to LoginActivity.onClick, where the tv_login_button case
 * starts the permission request; the debouncing base class ignores rapid repeat taps.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginButtonClickListener extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity_ViewBinding binding, LoginActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
