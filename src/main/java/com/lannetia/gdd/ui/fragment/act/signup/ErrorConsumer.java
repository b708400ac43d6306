/*
 * RxJava error handler that prints the stack trace and shows the throwable's string form as a
 * centered toast. The held fragment is not used in accept.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.utilslibrary.util.ToastUtil;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {

    final ActInputFragment fragment;

    ErrorConsumer(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtil.showCenterToast(throwable.toString());
    }
}
