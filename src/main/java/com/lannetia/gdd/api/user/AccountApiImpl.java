/*
 * Handles password recovery: sending an SMS code to a phone, then resetting the password with that
 * code. Each call goes through an ApiService from RetrofitFactory and is composed with
 * RxHelper.applySchedulers().
 */
package com.lannetia.gdd.api.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.login.AccountModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class AccountApiImpl extends BaseModel implements AccountModel {

    @NonNull
    public static AccountApiImpl create(){
        return new AccountApiImpl();
    }

    @Override
    public Observable<RequestBaseBean> resetPassword(String code, String pwd, String phone) {
        // pwd is passed as both the second and third arguments, so the two password values sent
        // always match.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").resetPassword(
                code, pwd, pwd, phone
        ).compose(RxHelper.applySchedulers());
    }

    @Override
    public Observable<RequestBaseBean> sendSmsCode(String phone) {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").sendSmsCode(phone).compose
                (RxHelper.applySchedulers());
    }
}
