package com.lannetia.gdd.api.home;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.home.GoodsChartModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class GoodsSituationApiImpl extends BaseModel implements GoodsChartModel {

    /**
     * All six arguments are forwarded to ApiService in the same order. The month, year,
     * province and user code are sent unchanged, with no format check.
     */
    @Override
    public Observable<RequestBaseBean<GoodsSituationBean>> fetchGoodsSituation(int id, int type
            , String month, String year, String provinceId, String usercode) {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").fetchGoodsSituation(id,
                type, month, year, provinceId, usercode)
                .compose(RxHelper.applySchedulers());
    }
}
