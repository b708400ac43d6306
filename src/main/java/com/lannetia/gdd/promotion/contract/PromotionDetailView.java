/*
 * Renders a PromotionBean, and separately shows a result as a title string and a description
 * string.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.utilslibrary.mvp.BaseView;

public interface PromotionDetailView extends BaseView {
    void showPromotion(PromotionBean promotion);

    void showResult(String title, String desc);
}
