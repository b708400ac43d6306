package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class GoodsChartPresenter extends BasePresenter<GoodsChartModel, GoodsChartView> {
    /**
     * The parameters follow GoodsChartModel.fetchGoodsSituation in the same order.
     */
    public abstract void requestGoodsSituation(int id, int type, String month, String year, String provinceId,String usercode);
}
