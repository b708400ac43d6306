/*
 * Declares two RxJava requests for the activity list screen. One fetches the activity types for a
 * user id, and the other fetches the activities matching a string-to-string parameter map.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface ActivityListModel extends BaseModel {
    Observable<RequestBaseBean<ReqActTypeBean>> requestActivityType(String userId);
    Observable<RequestBaseBean<ReqActListBean>> requestActivityList(HashMap<String , String> params);
}
