/*
 * Loads one activity's details by its uuid from the repository model. A success goes to
 * ActivityDetailObserver and a failure goes to ActivityDetailErrorObserver, and both reach the
 * view through this presenter.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.promotion.contract.ActivityDetailModel;
import com.lannetia.gdd.repository.ActivityDetailRepository;

public class ActivityDetailPresenter extends com.lannetia.gdd.promotion.contract.ActivityDetailPresenter {

    @NonNull
    public static ActivityDetailPresenter create() {
        return new ActivityDetailPresenter();
    }

    @Override
    public void loadActivityDetail(String actUuid) {
        // Returns quietly, with no callback, when either the view or the model is missing. A
        // request therefore starts only when both are set.
        if (null == view || null == model)
            return;
        // The disposable from subscribe is kept in subscription, together with the presenter's
        // other requests.
        subscription.add(model.requestActivityDetail(actUuid).subscribe(new ActivityDetailObserver(this, view, "加载中..."), new ActivityDetailErrorObserver(this, view, "无法获取活动详情数据")));
    }

    @Override
    protected ActivityDetailModel createApi() {
        return ActivityDetailRepository.newInstance();
    }
}
