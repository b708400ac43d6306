/*
 * Handles a failed SMS code request: closes the wait dialog, prints the stack trace, and shows
 * either a timeout toast or a generic failure toast.
 */
package com.lannetia.gdd.account;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

class SmsErrorConsumer implements Consumer<Throwable> {

    final SmsPresenter presenter;

    SmsErrorConsumer(SmsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideWaitDialog();
        throwable.printStackTrace();
        // instanceof also matches subclasses of SocketTimeoutException.
        if (throwable instanceof SocketTimeoutException) {
            //判断超时异常
            presenter.view.showToast("请求超时，请稍后重试");
            return;
        }
        presenter.view.showToast("获取验证码失败...");
    }
}
