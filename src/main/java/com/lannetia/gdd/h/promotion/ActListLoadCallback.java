/*
 * Delivers the activity list fetched by ActPresenter.loadActivityList to that presenter's view.
 * The view receives it together with the query map that produced it.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.gdd.promotion.contract.ActivityListView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.HashMap;

class ActListLoadCallback extends ResponseSubscriber<RequestBaseBean<ReqActListBean>> {

    final ActPresenter presenter;
    /**
     * This is the same map object the presenter passed in, so the view gets back exactly what was
     * sent.
     */
    final HashMap params;

    ActListLoadCallback(ActPresenter presenter, BaseView view, String tips, HashMap params) {
        super(view, tips);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onSuccess(RequestBaseBean<ReqActListBean> bean) {
        presenter.view.showActivityList(bean.getResult(),params);
    }
}
