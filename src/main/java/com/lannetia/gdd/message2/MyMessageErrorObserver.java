/*
 * Extends the shared error handling for the message list request so that the view also shows its
 * error state once super.handleError has run.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 请求异常
 */
class MyMessageErrorObserver extends ErrorConsumer {

    final MyMessagePresenter presenter;

    MyMessageErrorObserver(MyMessagePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        super.handleError(throwable, msg);
        presenter.view.showError();
    }
}
