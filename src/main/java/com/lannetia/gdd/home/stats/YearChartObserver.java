/*
 * Success subscriber for ChartPresenter.loadYearChart. It returns the chart info with the pie
 * index to the view, and on an error code it runs the inherited handling and then reports a
 * year-chart failure.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

class YearChartObserver extends ResponseSubscriber<RequestBaseBean<YearChartBean>> {

    /**
     * The pieType of the request, returned with the data so the view fills the matching year pie.
     */
    final ChartPresenter presenter;
    final int index;

    YearChartObserver(ChartPresenter presenter, LoadingView loadingView, String tip, int index) {
        super(loadingView, tip);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onErrorCode(int errorCode) {
        super.onErrorCode(errorCode);
        presenter.view.requestYearChartDataFailure();
    }

    @Override
    public void onSuccess(RequestBaseBean<YearChartBean> bean) {
        // Only the info of the result is passed on, and the result is not null-checked before
        // getInfo is called.
        presenter.view.requestYearChartDataSuccess(index, bean.getResult().getInfo());
    }

}
