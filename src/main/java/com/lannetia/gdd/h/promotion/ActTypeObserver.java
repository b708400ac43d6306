/*
 * Receives a successful sub-activity response and passes the list of activity types it carries to
 * the presenter's view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.SubActApiBean;
import com.lannetia.gdd.promotion.contract.ActTypeView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

/**
 * Used by PromotionDiscountPresenter, whose view is an ActTypeView.
 */
class ActTypeObserver extends ResponseSubscriber<RequestBaseBean<SubActApiBean>> {
    /**
     * The view is reached through this presenter when the response arrives, not through the view
     * given to the constructor.
     */
    final PromotionDiscountPresenter presenter;
    ActTypeObserver(PromotionDiscountPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<SubActApiBean> res) {
        SubActApiBean actApiBean = res.getResult();
        // A null result is dropped, so the view is not called at all. A non-null bean hands its
        // list over exactly as it comes, whether empty or null.
        if (null != actApiBean) {
            List<ActTypeBean> list = actApiBean.getActivList();
            presenter.view.showActTypes(list);
        }
    }
}
