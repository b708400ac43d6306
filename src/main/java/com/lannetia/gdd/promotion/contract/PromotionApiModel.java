/*
 * Declares the network calls behind the promotion screens, each returning an RxJava Observable of
 * a wrapped response. They fetch promotion data and activity ranges by user id and sub-activities
 * by activity id, and they submit the form as a JSON string.
 */
package com.lannetia.gdd.promotion.contract;

import android.app.Activity;

import com.lannetia.gdd.bean.promotion.ActRangeApiBean;
import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.gdd.bean.promotion.SubActApiBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import java.util.List;

import io.reactivex.Observable;

public interface PromotionApiModel extends BaseModel {

    /**
     * userId is an int, while submitSignUpForm takes a String formJson.
     */
    Observable<RequestBaseBean<PromotionApiBean>> requestPromotion(int userId);

    Observable<RequestBaseBean<String>> submitSignUpForm(String formJson);

    /**
     * Returns a list with one Observable per image instead of a single combined stream, so the
     * caller must merge the streams or subscribe to each one. An Activity is passed in along with
     * the paths.
     */
    List<Observable<RequestBaseBean<ImageUploadApiBean>>> uploadImages(Activity activity, List<String> images);

    Observable<RequestBaseBean<ActRangeApiBean>> requestActRanges(int userId);

    Observable<RequestBaseBean<SubActApiBean>> requestSubActs(int actId);

}
