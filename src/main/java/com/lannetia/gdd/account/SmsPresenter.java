/*
 * Runs the SMS flows of the account screens: requesting a verification code and resetting a
 * password with it. Each request is guarded against a missing view or model and kept in
 * disposables.
 */
package com.lannetia.gdd.account;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.user.AccountApiImpl;
import com.lannetia.gdd.login.AccountModel;
import com.lannetia.gdd.login.AccountPresenter;
import com.lannetia.gdd.handler.ErrorConsumer;

/**
 * @Description 短信相关逻辑,如获取短信验证码
 */
public class SmsPresenter extends AccountPresenter {

    @NonNull
    public static SmsPresenter create() {
        return new SmsPresenter();
    }

    @Override
    protected AccountModel createService() {
        return AccountApiImpl.create();
    }

    /**
     * 请求短信验证码
     */
    @Override
    public void requestSmsCode(String phone) {
        if (view == null || model == null) {
            return;
        }
        // Opened before subscribing; SmsCodeConsumer and SmsErrorConsumer each close it, whichever
        // one runs.
        view.showWaitDialog("正在请求短信验证码");
        disposables.add(model.sendSmsCode(phone)
                .subscribe(new SmsCodeConsumer(this), new SmsErrorConsumer(this)));
    }

    /**
     * 重置密码
     */
    @Override
    public void requestResetPassword(String code, String pwd, String phone) {
        if (view == null || model == null) {
            return;
        }
        // No wait dialog is shown here; success goes to ResetPasswordObserver and errors go to the
        // shared ErrorConsumer. The arguments keep the order code, pwd, phone.
        disposables.add(model.resetPassword(code, pwd, phone)
                .subscribe(new ResetPasswordObserver(this, view), new ErrorConsumer(view)));
    }
}
