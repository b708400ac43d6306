/*
 * Receives a successful ad-space response and passes its result bean to the presenter's view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

class AdSpaceObserver extends ResponseSubscriber<RequestBaseBean<AdSpaceResponseBean>> {
    final AdSpacePresenter presenter;
    AdSpaceObserver(AdSpacePresenter presenter, BaseView view, String errorMsg) {
        // errorMsg goes to the base subscriber. The presenter passes the loading text here.
        super(view, errorMsg);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<AdSpaceResponseBean> res) {
        // There is no null check, so a null result still reaches requestAdSpaceSuccess.
        presenter.view.requestAdSpaceSuccess(res.getResult());
    }
}
