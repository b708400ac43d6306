/*
 * Receives a successful activity detail response and passes the detail bean to the presenter's
 * view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

class ActivityDetailObserver extends ResponseSubscriber<RequestBaseBean<ActivityDetailBean>> {
    final ActivityDetailPresenter presenter;
    ActivityDetailObserver(ActivityDetailPresenter presenter, IBaseView view, String errorMsg) {
        // The message goes to the base subscriber. Here that message is the loading text set by
        // the presenter.
        super(view, errorMsg);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<ActivityDetailBean> res) {
        // The result is passed on unchecked, so a null detail reaches the view as null.
        presenter.view.requestActivityDetailSuccess(res.getResult());
    }
}
