package com.lannetia.gdd.login;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class AccountPresenter extends BasePresenter<AccountModel, AccountView> {
    public abstract void requestSmsCode(String phoneNum);

    /**
     * This uses the same three-String order as AccountModel.resetPassword: verifyCode, password,
     * phoneNum.
     */
    public abstract void requestResetPassword(String verifyCode, String password, String phoneNum);
}
