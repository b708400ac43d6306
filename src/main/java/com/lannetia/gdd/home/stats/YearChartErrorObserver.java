/*
 * Failure handler for ChartPresenter.loadYearChart. It runs the inherited error handling, then
 * tells the view the year chart request failed.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class YearChartErrorObserver extends ErrorConsumer {

    final ChartPresenter presenter;

    YearChartErrorObserver(ChartPresenter presenter, LoadingView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // The base handling runs before the view's year-chart failure callback.
        super.handleError(throwable, message);
        presenter.view.requestYearChartDataFailure();
    }
}
