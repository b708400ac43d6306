/*
 * Success subscriber for HomeStatsPresenter.loadMonthSituation. It passes the response wrapper to
 * the view, and on an error code it runs the inherited handling and then hides loading.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

class MonthSituationObserver extends ResponseSubscriber<RequestBaseBean<MonthSituationBean>> {

    final HomeStatsPresenter presenter;

    MonthSituationObserver(HomeStatsPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Calls super first so the base error-code behaviour still happens before loading is
        // hidden.
        super.onErrorCode(errorCode);
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(RequestBaseBean<MonthSituationBean> bean) {
        // The response goes to showMonthSituation unchanged, wrapper included.
        presenter.view.showMonthSituation(bean);
    }
}
