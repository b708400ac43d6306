/*
 * Forwards the activity types fetched by ActPresenter.loadActivityType to the presenter's view.
 * The view is read through the presenter, not taken from the base subscriber.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.gdd.promotion.contract.ActivityListView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

class ActTypeLoadCallback extends ResponseSubscriber<RequestBaseBean<ReqActTypeBean>> {

    final ActPresenter presenter;

    ActTypeLoadCallback(ActPresenter presenter, BaseView view, String tips) {
        super(view, tips);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<ReqActTypeBean> bean) {
        presenter.view.showActivityType(bean.getResult());
    }
}
