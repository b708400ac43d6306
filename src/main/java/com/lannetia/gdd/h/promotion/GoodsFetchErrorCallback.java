/*
 * Error handler for SearchPresenter.searchAct that keeps the base ErrorConsumer handling and then
 * tells the search view the request failed.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.promotion.contract.SearchActView;
import com.lannetia.utilslibrary.mvp.IBaseView;

class GoodsFetchErrorCallback extends ErrorConsumer {

    final SearchPresenter presenter;

    GoodsFetchErrorCallback(SearchPresenter presenter, IBaseView view, String tips) {
        super(view, tips);
        this.presenter = presenter;
    }

    @Override
    protected void handleError(Throwable throwable, String tips) {
        // The base handling with the tip runs before the view's onFailure.
        super.handleError(throwable, tips);
        presenter.view.onFailure();
    }
}
