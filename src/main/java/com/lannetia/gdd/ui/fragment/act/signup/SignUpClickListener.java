/*
 * Click listener on ActIntroFragment that passes the serialised bean from the fragment's arguments
 * to its presenter.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

/**
 * 立即报名: hands the fragment's promotion to the presenter, which opens the sign-up form.
 */
class SignUpClickListener implements View.OnClickListener {

    final ActIntroFragment fragment;

    SignUpClickListener(ActIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without arguments the tap does nothing. A bundle lacking "bean" still reaches the
        // presenter, as null.
        if (fragment.getArguments() == null) return;
        fragment.presenter.handleResult(fragment.getArguments().getSerializable("bean"));
    }
}
