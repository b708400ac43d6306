/*
 * Extends the shared error handling for the guide documents request so that the guide view also
 * shows its error state.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 处理请求异常回调事件
 */
class GuideDocsErrorObserver extends ErrorConsumer {

    final GuideDocsPresenter presenter;

    GuideDocsErrorObserver(GuideDocsPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String msg) {
        // Base handling runs first, then showGuideError.
        super.handleError(throwable, msg);
        presenter.view.showGuideError();
    }
}
