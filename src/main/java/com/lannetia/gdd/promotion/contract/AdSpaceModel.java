package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import io.reactivex.Observable;

public interface AdSpaceModel extends BaseModel {
    /**
     * activityType is an int, unlike the String ids the activity models take.
     */
    Observable<RequestBaseBean<AdSpaceResponseBean>> requestAdSpace(int activityType);
}
