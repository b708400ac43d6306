/*
 * Requests chart data from ApiService.getChartData, building the service through RetrofitFactory
 * and composing the Observable with RxSchedulers.ioToMain. newInstance returns a new repository on
 * every call.
 */
package com.lannetia.gdd.repository;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.gdd.promotion.contract.ChartModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxSchedulers;

import io.reactivex.Observable;

public class ChartDataRepository extends BaseModel implements ChartModel {
    @NonNull
    public static ChartDataRepository newInstance() {
        return new ChartDataRepository();
    }

    @Override
    public Observable<RequestBaseBean<ChartDataBean>> requestChartData(String token, String startDate, String endDate, String regions) {
        String baseUrl = "https://api.example/app/";
        return RetrofitFactory.createService(ApiService.class, baseUrl)
                .getChartData(token, startDate, endDate, regions)
                .compose(RxSchedulers.ioToMain());
    }
}
