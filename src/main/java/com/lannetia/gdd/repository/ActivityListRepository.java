/*
 * Repository for the activity list and activity type requests of ApiService. Each call builds the
 * service through RetrofitFactory against the same base URL and returns the Observable composed
 * with RxSchedulers.ioToMain, leaving subscription to the caller. newInstance returns a new
 * repository on every call.
 */
package com.lannetia.gdd.repository;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.promotion.contract.ActivityListModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class ActivityListRepository extends BaseModel implements ActivityListModel {

    @NonNull
    public static ActivityListRepository newInstance() {
        return new ActivityListRepository();
    }

    @Override
    public Observable<RequestBaseBean<ReqActListBean>> requestActivityList(HashMap<String, String> map) {
        String baseUrl = "https://api.example/app/";
        return RetrofitFactory.createService(ApiService.class, baseUrl).getActivityList(map).compose(RxSchedulers.ioToMain());
    }

    @Override
    public Observable<RequestBaseBean<ReqActTypeBean>> requestActivityType(String token) {
        String baseUrl = "https://api.example/app/";
        return RetrofitFactory.createService(ApiService.class, baseUrl).getActivityType(token).compose(RxSchedulers.ioToMain());
    }
}
