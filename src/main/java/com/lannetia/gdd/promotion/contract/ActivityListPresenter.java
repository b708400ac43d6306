/*
 * Abstract presenter that pairs ActivityListModel with ActivityListView. Its two loaders take the
 * same user id and parameter map as the model's requests.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.HashMap;

public abstract class ActivityListPresenter extends BasePresenter<ActivityListModel , ActivityListView> {
    public abstract void loadActivityType(String userId);
    public abstract void loadActivityList(HashMap<String , String> params);
}
