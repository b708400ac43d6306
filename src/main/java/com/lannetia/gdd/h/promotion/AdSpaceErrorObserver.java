package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * Handles a failed ad-space request: it runs the base error handling and then calls showError on
 * the presenter's view.
 */
class AdSpaceErrorObserver extends ErrorConsumer {

    final AdSpacePresenter presenter;
    AdSpaceErrorObserver(AdSpacePresenter presenter, BaseView view, String errorMsg) {
        super(view, errorMsg);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        // The base handling runs first and showError runs second.
        super.handleError(throwable, msg);
        presenter.view.showError();
    }
}
