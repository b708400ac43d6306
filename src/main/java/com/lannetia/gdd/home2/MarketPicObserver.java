/*
 * Forwards the activity picture address from a successful reply to requestMarketActPicUrlSuccess
 * on the view held by HomePresenter.
 */
package com.lannetia.gdd.home2;

import com.lannetia.gdd.update.AppInfoView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @desc 活动信息
 */
class MarketPicObserver extends ResponseSubscriber<RequestBaseBean<String>> {

    final HomePresenter presenter;

    MarketPicObserver(HomePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<String> response) {
        // The result string is passed as it is, whether or not it is null.
        presenter.view.requestMarketActPicUrlSuccess(response.getResult());
    }
}
