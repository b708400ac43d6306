/*
 * Fetches the flash advertisement: loadFlashAd asks RetrofitFactory for an ApiService on the fixed
 * base URL and returns its getFlash request as an Observable.
 */
package com.lannetia.gdd.api.flash;

import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.gdd.flash.FlashModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;

public class FlashApiImpl extends BaseModel implements FlashModel {

    public static FlashApiImpl create() {
        return new FlashApiImpl();
    }

    @Override
    public Observable<RequestBaseBean<FlashBean>> loadFlashAd() {
        // The raw getFlash stream is composed with RxHelper.applySchedulers() before being handed
        // back.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getFlash().compose(RxHelper.applySchedulers());
    }
}
