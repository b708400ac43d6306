/*
 * Maps one multipart body to its upload request, as the second mapping step in
 * PromotionApiImpl.uploadImages.
 */
package com.lannetia.gdd.api.promotion;

import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import okhttp3.MultipartBody;

class UploadImageFunction implements Function<MultipartBody, Observable<RequestBaseBean<ImageUploadApiBean>>> {
    final PromotionApiImpl api;

    UploadImageFunction(PromotionApiImpl api) {
        this.api = api;
    }

    @Override
    public Observable<RequestBaseBean<ImageUploadApiBean>> apply(MultipartBody multipartBody) throws Exception {
        // Returns the request Observable itself, not its result, so the outer map yields one
        // Observable per file for the caller to subscribe to.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").uploadImage(multipartBody)
                .compose(RxHelper.applySchedulers());
    }
}
