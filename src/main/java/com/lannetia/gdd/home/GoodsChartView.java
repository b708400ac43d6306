package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.utilslibrary.mvp.IBaseView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

public interface GoodsChartView extends IBaseView {
    /**
     * This gets the full response wrapper plus the int type, not only the GoodsSituationBean.
     */
    void goodsChartSuccess(RequestBaseBean<GoodsSituationBean> goodsSituationBeanRequestBaseBean, int type);
    void showError();
}
