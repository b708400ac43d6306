/*
 * Failure handler for GoodsChartStatsPresenter.requestGoodsSituation. It runs the inherited error
 * handling, then switches the view to its error display.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.home.GoodsChartView;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class GoodsChartErrorObserver extends ErrorConsumer {

    final GoodsChartStatsPresenter presenter;

    GoodsChartErrorObserver(GoodsChartStatsPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // The base handling runs first, so the view's showError comes after it.
        super.handleError(throwable, message);
        presenter.view.showError();
    }
}
