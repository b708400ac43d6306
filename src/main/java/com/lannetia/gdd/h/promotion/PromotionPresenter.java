/*
 * Presenter for the promotion detail screen: it passes a PromotionBean to the view, either from a
 * result given to handleResult or through updatePromotion, and uses PromotionApiImpl as its model.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.api.promotion.PromotionApiImpl;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.gdd.promotion.contract.PromotionDetailPresenter;

import java.io.Serializable;

public class PromotionPresenter extends PromotionDetailPresenter {

    @NonNull
    public static PromotionPresenter create() {
        return new PromotionPresenter();
    }

    @Override
    public void updatePromotion(PromotionBean data) {
        // Nothing is shown while the view or model is unset; data must be non-null because its
        // fields are read directly.
        if (view != null && this.model != null) {
            view.showResult(data.getAppSecond(), data.getActRequire());
        }
    }

    @Override
    protected PromotionApiModel createApi() {
        return PromotionApiImpl.create();
    }

    @Override
    public void handleResult(Serializable result) {
        // The result must be a PromotionBean, or the cast throws ClassCastException.
        PromotionBean data = (PromotionBean) result;
        view.showPromotion(data);
    }
}
