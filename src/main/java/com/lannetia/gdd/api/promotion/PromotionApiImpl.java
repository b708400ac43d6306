/*
 * Serves the promotion screens: loading a promotion, its area ranges and sub-activities, uploading
 * images and submitting the sign-up form. The request methods ask RetrofitFactory for an
 * ApiService on the fixed base URL and compose each reply with RxHelper.applySchedulers().
 * uploadImages chains FileToMultipartFunction and UploadImageFunction over the loaded files and
 * blocks the calling thread twice, so callers should expect it to wait.
 */
package com.lannetia.gdd.api.promotion;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.deserializer.AreaRangeDeserializer;
import com.lannetia.gdd.bean.promotion.ActRangeApiBean;
import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.gdd.bean.promotion.SubActApiBean;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.ui.fragment.act.signup.assist.ImageUtils;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;
import com.lannetia.utilslibrary.net.converter.CustomConverterFactory;
import com.lannetia.utilslibrary.net.deserializer.ComplexDeserializer;
import com.lannetia.utilslibrary.util.AppLog;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PromotionApiImpl extends BaseModel implements PromotionApiModel {

    @NonNull
    public static PromotionApiImpl create() {
        return new PromotionApiImpl();
    }

    @Override
    public Observable<RequestBaseBean<PromotionApiBean>> requestPromotion(int id) {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getPromotion(id)
                .compose(RxHelper.applySchedulers());
    }

    @Override
    public Observable<RequestBaseBean<ActRangeApiBean>> requestActRanges(int userId) {
        List<ComplexDeserializer> deserializers = new ArrayList<>();

        // The range list is parsed with a custom deserializer bound to its generic type
        ComplexDeserializer complexDeserializer = new ComplexDeserializer();
        // The TypeToken subclass supplies List<ActRangeBean> with its generic argument, which the
        // converter needs in order to pick AreaRangeDeserializer.
        complexDeserializer.setType(new ActRangeListType(this).getType());
        complexDeserializer.setDeserializer(new AreaRangeDeserializer());
        deserializers.add(complexDeserializer);

        // Only this request gets the custom converter factory; the others use the plain
        // two-argument createService.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/",
                CustomConverterFactory.create(deserializers)).getActRanges(userId)
                .compose(RxHelper.applySchedulers());
    }

    @Override
    public Observable<RequestBaseBean<SubActApiBean>> requestSubActs(int parentId) {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getSubActs(parentId)
                .compose(RxHelper.applySchedulers());
    }

    @Override
    public List<Observable<RequestBaseBean<ImageUploadApiBean>>> uploadImages(Activity activity, List<String> sourcePaths) {

        // blockingGet waits on the calling thread until ImageUtils has produced the files, and
        // rethrows any error it reports.
        List<File> files = ImageUtils.loadImages(sourcePaths, activity).blockingGet();
        // Each prepared file's absolute path is logged through AppLog.
        for (File file : files) {
            AppLog.printJson(file.getAbsolutePath());
        }

        // Each file becomes a multipart body, then an upload Observable; toList().blockingGet()
        // returns them in file order without subscribing to them, so an empty file list yields an
        // empty list.
        return Observable.fromIterable(files).map(new FileToMultipartFunction(this)).map(new UploadImageFunction(this))
                        .toList().blockingGet();
    }

    /**
     * formJson is forwarded unchanged, with no check here.
     */
    @Override
    public Observable<RequestBaseBean<String>> submitSignUpForm(String formJson) {
        // The form JSON goes to the getPicUrl endpoint, and the reply body is a plain String.
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getPicUrl(formJson)
                .compose(RxHelper.applySchedulers());
    }
}
