/*
 * Receives a successful promotion list response and passes the whole promotion bean to the
 * presenter's view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * Receives the result of PromotionListPresenter.loadPromotionData.
 */
class PromotionObserver extends ResponseSubscriber<RequestBaseBean<PromotionApiBean>> {
    /**
     * Reads presenter.view each time a response is handled, so the current view is used.
     */
    final PromotionListPresenter presenter;
    PromotionObserver(PromotionListPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<PromotionApiBean> res) {
        PromotionApiBean promotionApiBean = res.getResult();
        // A null result is ignored, so showPromotionData is called only with a non-null bean and
        // the view keeps whatever it had before.
        if (null != promotionApiBean) {
            presenter.view.showPromotionData(promotionApiBean);
        }
    }
}
