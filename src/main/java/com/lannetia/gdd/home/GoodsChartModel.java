/*
 * Declares one model call that takes an int id and type plus month, year, province id and usercode
 * Strings. Because four adjacent parameters are Strings, the compiler cannot catch them being
 * passed in the wrong order.
 */
package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface GoodsChartModel extends IBaseModel {
    Observable<RequestBaseBean<GoodsSituationBean>> fetchGoodsSituation(int id, int type, String month, String year, String provinceId,String usercode);
}
