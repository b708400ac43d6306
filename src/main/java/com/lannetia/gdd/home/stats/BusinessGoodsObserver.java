/*
 * Success subscriber for HomeStatsPresenter.loadBusinessGoods. It passes the response to the
 * presenter's view and leaves loading state and error codes to ResponseSubscriber.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

class BusinessGoodsObserver extends ResponseSubscriber<RequestBaseBean<BusinessGoodsBean>> {

    final HomeStatsPresenter presenter;

    BusinessGoodsObserver(HomeStatsPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<BusinessGoodsBean> bean) {
        // The whole RequestBaseBean wrapper is forwarded with no null check or unwrapping, so
        // showBusinessGoods must read the result itself.
        presenter.view.showBusinessGoods(bean);
    }
}
