/*
 * Abstract presenter for the promotion detail view. It takes the saved result only as a
 * Serializable, so an implementation must check the runtime type before using it. It also accepts
 * an updated PromotionBean through a separate method.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.io.Serializable;

public abstract class PromotionDetailPresenter extends BasePresenter<PromotionApiModel, PromotionDetailView> {

    /**
     * 加载数据
     *
     * @param result 保存的数据
     */
    public abstract void handleResult(Serializable result);

    /**
     * 更新促销数据
     *
     * @param promotion 促销数据
     */
    public abstract void updatePromotion(PromotionBean promotion);


}
