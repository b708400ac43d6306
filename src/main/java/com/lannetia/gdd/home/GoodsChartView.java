/*
 * View callbacks for the goods chart. The success callback gets the whole RequestBaseBean plus an
 * int type, so the view can branch on that type. Loading display comes from LoadingView.
 */
package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.utilslibrary.mvp.LoadingView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

public interface GoodsChartView extends LoadingView {
    void goodsChartSuccess(RequestBaseBean<GoodsSituationBean> goodsSituationBeanRequestBaseBean, int type);
    void showError();
}
