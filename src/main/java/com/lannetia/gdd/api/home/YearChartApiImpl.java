/*
 * Requests chart data for a merchant, by year or by month. Both methods ask RetrofitFactory for an
 * ApiService on the fixed base URL, forward all five arguments in order and compose the reply with
 * RxHelper.applySchedulers().
 */
package com.lannetia.gdd.api.home;

import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.gdd.home.YearChartModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class YearChartApiImpl extends BaseModel implements YearChartModel {

    @Override
    public Observable<RequestBaseBean<YearChartBean>> getYearChart(String merchantId, int type, String year,
                                                          String provinceId, String usercode) {
        // merchantId is a String here, unlike the int ids of the home requests; year, provinceId
        // and usercode are sent unchecked.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getYearChart(merchantId,
                type, year, provinceId, usercode)
                .compose(RxHelper.applySchedulers());
    }

    /**
     * Returns the same YearChartBean shape as the yearly chart. Only the third argument differs: a
     * month instead of a year.
     */
    @Override
    public Observable<RequestBaseBean<YearChartBean>> getMonthChart(String merchantId, int type, String month,
                                                           String provinceId, String usercode) {
        // Calls getMonthChart rather than getYearChart; type keeps the same second position as in
        // the yearly call.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getMonthChart(merchantId,
                type, month, provinceId, usercode)
                .compose(RxHelper.applySchedulers());
    }
}
