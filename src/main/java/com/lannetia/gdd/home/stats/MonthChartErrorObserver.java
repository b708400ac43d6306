/*
 * Failure handler for ChartPresenter.loadMonthChart. It runs the inherited error handling, then
 * tells the view the month chart request failed.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class MonthChartErrorObserver extends ErrorConsumer {

    final ChartPresenter presenter;

    MonthChartErrorObserver(ChartPresenter presenter, LoadingView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // The base handling comes first, then the view's month-chart failure callback.
        super.handleError(throwable, message);
        presenter.view.requestMonthChartDataFailure();
    }
}
