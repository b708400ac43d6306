/*
 * Result callback that sends the finished parameter map, as it is, to the presenter of the
 * fragment reached through holder.holder.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.ui.fragment.act.signup.assist.ResultCallback;

import java.util.Map;

/**
 * Receives the form once the images are uploaded and submits it through the root fragment's
 * presenter.
 */
class SubmitCallback implements ResultCallback<Map<String, Object>> {

    final SubmitConsumer holder;

    SubmitCallback(SubmitConsumer holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Map<String, Object> params) {
        holder.holder.fragment.presenter.submitForm(params);
    }
}
