/*
 * Receives the top-level activity range list and the sub-range list in separate calls, plus calls
 * that hide the loading indicator and show a plain message string.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

public interface PromotionPageView extends BaseView {

    void showActRangeList(List<ActRangeBean> actRangeList);

    void showSubActRangeList(List<ActRangeBean> subActRangeList);

    void hideLoading();

    void showMessage(String message);

}
