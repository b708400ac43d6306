/*
 * Declares the SMS code and password reset calls. Both return a raw RequestBaseBean with no
 * payload type given.
 */
package com.lannetia.gdd.login;

import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface AccountModel extends IBaseModel {
    Observable<RequestBaseBean> sendSmsCode(String phoneNum);

    Observable<RequestBaseBean> resetPassword(String verifyCode, String password, String phoneNum);
}
