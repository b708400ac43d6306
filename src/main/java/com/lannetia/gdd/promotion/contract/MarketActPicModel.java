/*
 * Declares a request that takes no parameters and whose wrapped result is a plain string rather
 * than a bean.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import io.reactivex.Observable;

public interface MarketActPicModel extends BaseModel {
    Observable<RequestBaseBean<String>> requestMarketActPic();
}
