/*
 * Starts form submission: it shows a wait dialog and has the root fragment run prepareSubmit.
 * After a 500 ms delay it passes control to SubmitConsumer on the main thread, and SubmitConsumer
 * gathers and sends the data.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.annotation.SuppressLint;
import android.view.View;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class SubmitClickListener implements View.OnClickListener {

    final ActInputRootFragment fragment;

    SubmitClickListener(ActInputRootFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        fragment.showWaitDialog("报名数据处理中");

        fragment.prepareSubmit();
        // The empty string is only a trigger. The result is observed on the main thread because
        // SubmitConsumer works with dialogs and fragments.
        io.reactivex.Observable.just("")
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitConsumer(this));
    }
}
