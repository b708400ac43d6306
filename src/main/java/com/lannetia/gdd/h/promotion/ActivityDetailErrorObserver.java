/*
 * Handles a failed activity detail request: it runs the base error handling with its message and
 * then puts the presenter's view into its error state.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.IBaseView;

class ActivityDetailErrorObserver extends ErrorConsumer {
    final ActivityDetailPresenter presenter;
    ActivityDetailErrorObserver(ActivityDetailPresenter presenter, IBaseView view, String msg) {
        super(view, msg);
        this.presenter = presenter;
    }
    @Override
    protected void handleError(Throwable throwable, String msg) {
        // The base handling finishes before showError is called.
        super.handleError(throwable, msg);
        presenter.view.showError();
    }
}
