/*
 * Receives only a success signal after a submission; no failure callback is declared.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BaseView;

public interface PromotionSubmitView extends BaseView {
    void submitSuccess();

}
