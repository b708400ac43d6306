/*
 * Declares one model call with no arguments, whose result arrives as an RxJava Observable of a
 * FlashBean wrapped in RequestBaseBean.
 */
package com.lannetia.gdd.flash;

import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface FlashModel extends IBaseModel {
    Observable<RequestBaseBean<FlashBean>> loadFlashAd();
}
