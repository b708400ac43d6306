/*
 * Failure handler for GoodsListPresenter.loadGoodsList; any error is reported to the view as
 * onGetDataError only.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class GoodsListErrorObserver extends ErrorConsumer {

    final GoodsListPresenter presenter;

    GoodsListErrorObserver(GoodsListPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String message) {
        // The inherited handleError is not called, so only the view's data-error callback runs.
        presenter.view.onGetDataError();
    }
}
