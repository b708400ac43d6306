/*
 * Receives a successful chart response and passes its list of chart entries to the presenter's
 * view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

class ChartDataObserver extends ResponseSubscriber<RequestBaseBean<ChartDataBean>> {

    final ChartPresenter presenter;
    ChartDataObserver(ChartPresenter presenter, BaseView view) {
        // Uses the base constructor that takes only the view, so no message is supplied.
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<ChartDataBean> res) {
        // Reads the list straight from the result without a null check, so the result bean must be
        // present.
        List<ChartDataBean.ChartListBean> list = res.getResult().getList();
        presenter.view.showChartList(list);
    }
}
