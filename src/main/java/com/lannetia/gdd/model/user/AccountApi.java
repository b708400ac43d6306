/*
 * Posts feedback: submit gets an ApiService from RetrofitFactory and passes its four arguments
 * unchanged to submitFeedback. It returns that stream after RxHelper's scheduler transformer, and
 * keeps no state between calls.
 */
package com.lannetia.gdd.model.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.submit.SubmitService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

/**
 * Sends the personal centre's feedback.
 */
public class AccountApi extends BaseModel implements SubmitService {

    @NonNull
    public static AccountApi create() {
        return new AccountApi();
    }

    /**
     * Arguments as FeedbackActivity passes them: content, title, user id, usercode.
     */
    @Override
    public Observable<RequestBaseBean> submit(String content, String title, int userId, String usercode) {
        // A service is created on every call. Content and title are both strings, so swapping them
        // still compiles but fills the wrong fields.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/")
                .submitFeedback(content, title, userId, usercode).compose(RxHelper.applySchedulers());
    }
}
