/*
 * Logs a user in by phone and password through an ApiService from RetrofitFactory, with the reply
 * composed by RxHelper.applySchedulers(); create() returns a fresh instance on each call.
 */
package com.lannetia.gdd.api.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.login.LoginModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class UserApiImpl extends BaseModel implements LoginModel {

    @NonNull
    public static UserApiImpl create() {
        return new UserApiImpl();
    }

    /**
     * deviceId is sent together with phone and password. The user info comes back in the same
     * response.
     */
    @Override
    public Observable<RequestBaseBean<UserInfoBean>> login(String phone, String password, String deviceId) {
        // Arguments go to ApiService.login in the order phone, password, deviceId, with no check
        // here.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/")
                .login(phone, password, deviceId).compose(RxHelper.applySchedulers());
    }
}
