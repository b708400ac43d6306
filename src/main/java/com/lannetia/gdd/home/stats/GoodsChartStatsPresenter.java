package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.GoodsSituationApiImpl;
import com.lannetia.gdd.home.GoodsChartModel;
import com.lannetia.gdd.home.GoodsChartPresenter;

public class GoodsChartStatsPresenter extends GoodsChartPresenter {

    /**
     * Does nothing when the view or model is unset. chartIndex goes both to the model and to the
     * observer, so each response reaches the chart that asked for it.
     */
    @Override
    public void requestGoodsSituation(int type, final int chartIndex, String beginTime, String endTime, String goodsType, String saleType) {
        if (view != null && model != null) {
            disposables.add(model.fetchGoodsSituation(type, chartIndex, beginTime, endTime, goodsType, saleType)
                            .subscribe(
                                    new GoodsChartObserver(this, view, "加载中...", chartIndex),
                                    new GoodsChartErrorObserver(this, view)));
        }
    }

    @Override
    protected GoodsChartModel createModel() {
        return new GoodsSituationApiImpl();
    }
}
