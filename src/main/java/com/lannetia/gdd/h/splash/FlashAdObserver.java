/*
 * Receives a successful splash ad response and passes its FlashBean result to the presenter's
 * view.
 */
package com.lannetia.gdd.h.splash;

import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

class FlashAdObserver extends ResponseSubscriber<RequestBaseBean<FlashBean>> {
    final FlashAdPresenter presenter;
    FlashAdObserver(FlashAdPresenter presenter, BaseView view, boolean silent) {
        // silent goes to the base subscriber. FlashAdPresenter passes false.
        super(view, silent);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<FlashBean> responseBean) {
        // The result is forwarded unchecked, so a null bean reaches the view.
        presenter.view.onRequestAdImgSuccess(responseBean.getResult());
    }
}
