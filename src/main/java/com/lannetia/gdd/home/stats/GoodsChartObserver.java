/*
 * Success subscriber for GoodsChartStatsPresenter. It returns the goods-situation response to the
 * view along with the chart index of the request, so one view can run several charts at once.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.home.GoodsChartView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

class GoodsChartObserver extends ResponseSubscriber<RequestBaseBean<GoodsSituationBean>> {

    final GoodsChartStatsPresenter presenter;
    /**
     * The chartIndex given at request time; it is echoed back so the view can route the data, for
     * example index 2 goes to the third chart.
     */
    final int chartIndex;

    GoodsChartObserver(GoodsChartStatsPresenter presenter, LoadingView loadingView, String tip, int chartIndex) {
        super(loadingView, tip);
        this.presenter = presenter;
        this.chartIndex = chartIndex;
    }

    @Override
    public void onSuccess(RequestBaseBean<GoodsSituationBean> bean) {
        // Error codes fall to the inherited ResponseSubscriber handling because onErrorCode is not
        // overridden here.
        presenter.view.goodsChartSuccess(bean, chartIndex);
    }
}
