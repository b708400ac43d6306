/*
 * Posts edited personal details: modify gets an ApiService from RetrofitFactory and passes its six
 * arguments straight to modifyInfo. It returns that stream after RxHelper's scheduler transformer
 * and keeps no state.
 */
package com.lannetia.gdd.model.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.submit.ModifyService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

/**
 * Saves the editable personal information.
 */
public class ProfileApi extends BaseModel implements ModifyService {

    @NonNull
    public static ProfileApi create() {
        return new ProfileApi();
    }

    /**
     * Arguments as ModifyPersonalInfoActivity passes them: birthday, email, sex, user id, job,
     * usercode.
     */
    @Override
    public Observable<RequestBaseBean> modify(String birthday, String email, String sex, int userId, String job, String usercode) {
        // A service is created per call. Birthday, email, sex and job are all strings, so a
        // swapped argument still compiles; only userId is checked by its type.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/")
                .modifyInfo(birthday, email, sex, userId, job, usercode).compose(RxHelper.applySchedulers());
    }
}
