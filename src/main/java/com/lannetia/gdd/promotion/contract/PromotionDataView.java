/*
 * Receives the raw PromotionApiBean response on success, or a showError call that carries no
 * details.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.utilslibrary.mvp.BaseView;

public interface PromotionDataView extends BaseView {

    void showPromotionData(PromotionApiBean response);

    void showError();
}
