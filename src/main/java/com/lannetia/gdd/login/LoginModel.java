/*
 * Declares the login call: user name, password and device id Strings go in, and an Observable of a
 * wrapped UserInfoBean comes out.
 */
package com.lannetia.gdd.login;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface LoginModel extends IBaseModel {
    Observable<RequestBaseBean<UserInfoBean>> login(String userName, String password,String deviceId);
}
