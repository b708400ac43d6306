/*
 * Handles the SMS code reply as a plain Consumer, so it checks for a view and closes the wait
 * dialog that requestSmsCode opened.
 */
package com.lannetia.gdd.account;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.functions.Consumer;

class SmsCodeConsumer implements Consumer<RequestBaseBean> {

    final SmsPresenter presenter;

    SmsCodeConsumer(SmsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(RequestBaseBean response) throws Exception {
        if (presenter.view == null) {
            return;
        }
        // The dialog is closed before any outcome branch, so it closes on every path.
        presenter.view.hideWaitDialog();
        //null or !=0 is error
        if (response == null) {
            presenter.view.showToast("获取验证码失败");
            return;
        }
        // Code 0 means the code was sent; any other code, e.g. 1, shows the server's own message
        // instead.
        if (response.getCode() != 0) {
            presenter.view.showToast(response.getMsg());
            return;
        }
        presenter.view.showToast("验证码已发送，请注意查收");
        presenter.view.getSmsCodeSuccess();
    }
}
