/*
 * Extends the shared error handling for the message list query so that the view shows its error
 * state after the base handling runs.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 查询我的消息列表异常
 */
class PagedMessageErrorObserver extends ErrorConsumer {

    final PagedMessagePresenter presenter;

    PagedMessageErrorObserver(PagedMessagePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        super.handleError(throwable, msg);
        // Called only after super.handleError has returned.
        presenter.view.showError();
    }
}
