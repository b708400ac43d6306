package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class GoodsChartPresenter extends BasePresenter<GoodsChartModel, GoodsChartView> {
    /**
     * The fifth parameter is named ctId here but orderBy in GoodsChartModel.fetchGoodsSituation.
     */
    public abstract void requestGoodsSituation(int type, int companyId, String beginDay, String endDay, String ctId,String userType);
}
