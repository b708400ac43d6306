/*
 * Abstract presenter that pairs ActivityDetailModel with ActivityDetailView. Subclasses implement
 * loading a detail by activity id.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class ActivityDetailPresenter extends BasePresenter<ActivityDetailModel,ActivityDetailView> {
    public abstract void loadActivityDetail(String activityId);
}
