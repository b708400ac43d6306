/*
 * Callbacks an activity-based view receives after a detail request: the detail bean on success, or
 * a showError call that carries no details.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.utilslibrary.mvp.BaseActivityView;

public interface ActivityDetailView extends BaseActivityView {
    void requestActivityDetailSuccess(ActivityDetailBean activityDetailBean);
    void showError();
}
