/*
 * Fetches the market activity picture: requestMarketActPic asks RetrofitFactory for an ApiService
 * on the fixed base URL, calls getMarketActPic with no arguments and composes the String reply
 * with RxHelper.applySchedulers(); create() returns a fresh instance on each call.
 */
package com.lannetia.gdd.api.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.promotion.contract.MarketActPicModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class PromotionStringApiImpl extends BaseModel
        implements MarketActPicModel {

    @NonNull
    public static PromotionStringApiImpl create() {
        return new PromotionStringApiImpl();
    }

    @Override
    public Observable<RequestBaseBean<String>> requestMarketActPic() {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getMarketActPic()
                .compose(RxHelper.applySchedulers());
    }
}
