/*
 * Failure handler for HomeStatsPresenter.loadMonthSituation. It runs the inherited error handling
 * with the given tip, then hides the view's loading state.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class MonthSituationErrorObserver extends ErrorConsumer {

    final HomeStatsPresenter presenter;

    MonthSituationErrorObserver(HomeStatsPresenter presenter, LoadingView loadingView, String tip) {
        super(loadingView, tip);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // After the base handling, hideLoading is called directly on the view.
        super.handleError(throwable, message);
        presenter.view.hideLoading();
    }
}
