/*
 * Receives a successful marketing-picture response and passes its string result, the picture URL,
 * to the presenter's view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

class MarketPicObserver extends ResponseSubscriber<RequestBaseBean<String>> {
    final MarketPicPresenter presenter;
    MarketPicObserver(MarketPicPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<String> res) {
        // The string is forwarded without any check, so an empty or null URL reaches the view as
        // it is.
        presenter.view.requestMarketActPicUrlSuccess(res.getResult());
    }
}
