/*
 * Failure handler for the company-list request in HomeStatsPresenter; on any failure it puts the
 * view into its loading state and nothing else.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class CompanyListErrorObserver extends ErrorConsumer {

    final HomeStatsPresenter presenter;

    CompanyListErrorObserver(HomeStatsPresenter presenter, LoadingView loadingView, String tip) {
        super(loadingView, tip);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // super.handleError is not called, so the inherited error handling and the tip passed to
        // the constructor are skipped here.
        presenter.view.showLoading();
    }
}
