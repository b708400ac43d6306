/*
 * Success counterpart of GoodsFetchErrorCallback for the request SearchPresenter.searchAct
 * subscribes.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.SearchModelBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.gdd.promotion.contract.SearchActView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

/**
 * Hands the search result to the presenter's view; a SearchActView.
 */
class SearchActListCallback extends ResponseSubscriber<RequestBaseBean<SearchModelBean>> {

    final SearchPresenter presenter;

    SearchActListCallback(SearchPresenter presenter, IBaseView view, String tips) {
        super(view, tips);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<SearchModelBean> o) {
        // Only the result body is passed on, to the view read through the presenter rather than
        // the one given to the base subscriber.
        presenter.view.requestGetActListSuccess(o.getResult());
    }
}
