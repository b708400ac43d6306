/*
 * Abstract presenter that pairs PromotionApiModel with PromotionDataView behind one loader that
 * takes no arguments.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class PromotionDataPresenter extends BasePresenter<PromotionApiModel,PromotionDataView> {
    public abstract void loadPromotionData();
}
