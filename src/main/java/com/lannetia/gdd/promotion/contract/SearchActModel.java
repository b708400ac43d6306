/*
 * Declares one RxJava search request that takes a string-to-string parameter map and returns the
 * wrapped SearchModelBean result.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.SearchModelBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import java.util.HashMap;

import io.reactivex.Observable;

public interface SearchActModel extends BaseModel {
    Observable<RequestBaseBean<SearchModelBean>> requestSearchAct(HashMap<String, String> params);

}
