/*
 * Success subscriber for HomeStatsPresenter.loadGoodsSituation. It returns the response to the
 * view with the requested type as an index, and maps error codes to the same no-data state that
 * GoodsSituationErrorObserver uses.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

class GoodsSituationObserver extends ResponseSubscriber<RequestBaseBean<GoodsSituationBean>> {

    final HomeStatsPresenter presenter;
    /**
     * The type given to loadGoodsSituation, echoed back so the view can tell which goods-situation
     * section the data fills.
     */
    final int index;

    GoodsSituationObserver(HomeStatsPresenter presenter, LoadingView loadingView, int index) {
        super(loadingView);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Replaces the inherited error-code handling without calling super.
        presenter.view.showNoData();
    }

    @Override
    public void onSuccess(RequestBaseBean<GoodsSituationBean> bean) {
        presenter.view.showGoodsSituation(bean, index);
    }
}
