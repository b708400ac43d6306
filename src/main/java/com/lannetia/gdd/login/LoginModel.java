package com.lannetia.gdd.login;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.l;

public interface LoginModel extends IBaseModel {
    /**
     * All three arguments are Strings, so the compiler does not check their order.
     */
    l<RequestBaseBean<UserInfoBean>> login(String userName, String password,String deviceId);
}
