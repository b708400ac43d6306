/*
 * Abstract presenter tying LoginModel to LoginView. requestLogin takes the same three Strings, in
 * the same order as LoginModel.login.
 */
package com.lannetia.gdd.login;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class LoginPresenter extends BasePresenter<LoginModel, LoginView> {
    public abstract void requestLogin(String userName, String password,String deviceId);
}
