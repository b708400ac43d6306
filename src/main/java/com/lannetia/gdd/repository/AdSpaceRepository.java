/*
 * Fetches ad space data from ApiService.getAdSpace, building the service through RetrofitFactory
 * and composing the result with RxSchedulers.ioToMain. It has no newInstance factory, so callers
 * construct it directly.
 */
package com.lannetia.gdd.repository;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.gdd.promotion.contract.AdSpaceModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxSchedulers;

import io.reactivex.Observable;

public class AdSpaceRepository extends BaseModel implements AdSpaceModel {

    @Override
    public Observable<RequestBaseBean<AdSpaceResponseBean>> requestAdSpace(int token) {
        String baseUrl = "https://api.example/app/";
        return RetrofitFactory.createService(ApiService.class, baseUrl).getAdSpace(token)
                .compose(RxSchedulers.ioToMain());

    }

}
