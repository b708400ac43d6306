/*
 * Handles a failed marketing-picture request: it runs the base error handling and then calls
 * dismissLoading on the view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

class MarketPicErrorObserver extends ErrorConsumer {
    final MarketPicPresenter presenter;
    MarketPicErrorObserver(MarketPicPresenter presenter, BaseView view, String errorMsg) {
        super(view, errorMsg);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        super.handleError(throwable, msg);
        // On failure the loading indicator is closed rather than an error state being shown.
        presenter.view.dismissLoading();
    }
}
