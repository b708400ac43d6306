/*
 * Sends a login request through the model and routes the reply to LoginObserver on success or
 * ErrorConsumer on error, keeping the subscription in disposables. The class extends the login
 * package's LoginPresenter of the same simple name, so the superclass is written fully qualified.
 */
package com.lannetia.gdd.account;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.user.UserApiImpl;
import com.lannetia.gdd.login.LoginModel;
import com.lannetia.gdd.handler.ErrorConsumer;

/**
 * @Description 登录逻辑
 */
public class LoginPresenter extends com.lannetia.gdd.login.LoginPresenter {

    @NonNull
    public static LoginPresenter create() {
        return new LoginPresenter();
    }

    @Override
    protected LoginModel createService() {
        return UserApiImpl.create();
    }

    /**
     * 请求用户登录
     */
    @Override
    public void requestLogin(String account, String pwd, String deviceId) {
        // With no view or model attached, the request is dropped silently and no observer is made.
        if (view == null || model == null) {
            return;
        }
        disposables.add(model.login(account, pwd, deviceId)
                .subscribe(new LoginObserver(this, view, "登录中..."), new ErrorConsumer(view)));
    }
}
