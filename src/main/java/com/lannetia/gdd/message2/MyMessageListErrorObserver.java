package com.lannetia.gdd.message2;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 请求异常
 */
class MyMessageListErrorObserver extends ErrorConsumer {

    final MessagePresenter presenter;

    MyMessageListErrorObserver(MessagePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        // A failed load shows the empty state and leaves presenter.userId unchanged.
        super.handleError(throwable, msg);
        presenter.view.showEmptyMessages();
    }
}
