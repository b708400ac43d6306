/*
 * Presenter that loads goods-situation chart data through GoodsSituationApiImpl. Each request is
 * paired with a GoodsChartObserver and a GoodsChartErrorObserver, and its subscription is kept in
 * disposables.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.GoodsSituationApiImpl;
import com.lannetia.gdd.home.GoodsChartModel;
import com.lannetia.gdd.home.GoodsChartPresenter;

public class GoodsChartStatsPresenter extends GoodsChartPresenter {

    @Override
    public void requestGoodsSituation(int id, final int chartIndex, String month, String year, String provinceId, String usercode) {
        // The request is skipped when either the view or the model is missing, so a call made
        // before setup or after teardown does nothing.
        if (view != null && model != null) {
            // chartIndex goes both to the model and to the observer, so the response comes back
            // tagged with the chart that asked for it.
            disposables.add(model.fetchGoodsSituation(id, chartIndex, month, year, provinceId, usercode)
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
