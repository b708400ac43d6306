/*
 * Success handler for this package's SubmitPresenter: on a successful response it tells the
 * presenter's current view that submission succeeded. Other handling is left to
 * ResponseSubscriber.
 */
package com.lannetia.gdd.profile;

import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

class SubmitCallback extends ResponseSubscriber<RequestBaseBean> {

    final SubmitPresenter presenter;

    SubmitCallback(SubmitPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean responseBaseBean) {
        presenter.view.submitSuccess();
    }
}
