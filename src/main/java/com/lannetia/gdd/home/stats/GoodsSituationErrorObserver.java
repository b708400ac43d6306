/*
 * Failure handler for HomeStatsPresenter.loadGoodsSituation; on any failure the view shows its
 * no-data state.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class GoodsSituationErrorObserver extends ErrorConsumer {

    final HomeStatsPresenter presenter;

    GoodsSituationErrorObserver(HomeStatsPresenter presenter, LoadingView loadingView, String tip) {
        super(loadingView, tip);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // The inherited handling and the constructor's tip are skipped because super.handleError
        // is not called.
        presenter.view.showNoData();
    }
}
