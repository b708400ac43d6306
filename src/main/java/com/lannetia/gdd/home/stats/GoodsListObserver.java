/*
 * Success subscriber for GoodsListPresenter. It unwraps the goods list for the view and sends both
 * error codes and a null response to the same onGetDataError path that GoodsListErrorObserver
 * uses.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

import java.util.List;

class GoodsListObserver extends ResponseSubscriber<RequestBaseBean<List<GoodsBean>>> {

    final GoodsListPresenter presenter;

    GoodsListObserver(GoodsListPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {
        // Replaces the inherited error-code handling and sends the view to the same error path as
        // a transport failure.
        presenter.view.onGetDataError();
    }

    @Override
    public void onSuccess(RequestBaseBean<List<GoodsBean>> bean) {
        // Only the wrapper is null-checked; a non-null bean with a null result still goes to
        // onGetDataSuccess.
        if (bean != null) {
            presenter.view.onGetDataSuccess(bean.getResult());
        } else {
            presenter.view.onGetDataError();
        }
    }
}
