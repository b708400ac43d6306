package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * Handles a failed promotion list request: it runs the base accept and then calls showError on the
 * presenter's view.
 */
class PromotionErrorObserver extends ErrorConsumer {
    final PromotionListPresenter presenter;
    PromotionErrorObserver(PromotionListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // accept itself is overridden, not handleError. If the base accept throws, showError is
        // skipped.
        super.accept(throwable);
        presenter.view.showError();
    }
}
