/*
 * Handles a failed splash ad request: it runs the base error handling and then calls
 * onRequestAdImgFailed on the view.
 */
package com.lannetia.gdd.h.splash;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

class FlashAdErrorObserver extends ErrorConsumer {
    final FlashAdPresenter presenter;
    FlashAdErrorObserver(FlashAdPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        super.handleError(throwable, msg);
        // Called after the base handling, so the splash screen's failure callback always comes
        // last.
        presenter.view.onRequestAdImgFailed();
    }
}
