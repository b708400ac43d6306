/*
 * Declares the request that fetches one activity's detail by id, returning an RxJava Observable of
 * the wrapped ActivityDetailBean response.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import io.reactivex.Observable;

public interface ActivityDetailModel extends BaseModel{
    Observable<RequestBaseBean<ActivityDetailBean>> requestActivityDetail(String activityId);
}
