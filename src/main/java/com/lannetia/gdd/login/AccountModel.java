package com.lannetia.gdd.login;

import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.l;

public interface AccountModel extends IBaseModel {
    /**
     * These return a raw RequestBaseBean, so neither call declares a payload type.
     */
    l<RequestBaseBean> sendSmsCode(String phoneNum);

    l<RequestBaseBean> resetPassword(String verifyCode, String phoneNum, String password);
}
