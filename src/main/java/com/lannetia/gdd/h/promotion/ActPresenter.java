/*
 * Presenter for the activity list screen. Each load method asks the model from createApi for data
 * and subscribes a callback that forwards the result to the view, with ErrorConsumer handling
 * failures. Every subscription is added to disposables.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.repository.ActivityListRepository;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.promotion.contract.ActivityListModel;
import com.lannetia.gdd.promotion.contract.ActivityListPresenter;
import com.lannetia.utilslibrary.mvp.IBaseView;

import java.util.HashMap;

public class ActPresenter extends ActivityListPresenter {
    @NonNull
    public static ActPresenter create() {
        return new ActPresenter();
    }

    @Override
    public void loadActivityList(HashMap<String, String> params) {
        // The params map goes to the callback too, so the view receives it alongside the list.
        disposables.add(model.requestActivityList(params)
                .subscribe(new ActListLoadCallback(this,(IBaseView) view,"加载中...",params),new ErrorConsumer(view,"")));

    }

    @Override
    public void loadActivityType(String userId) {
        disposables.add(model.requestActivityType(userId)
                .subscribe(new ActTypeLoadCallback(this,(IBaseView) view,"加载中..."),new ErrorConsumer(view,"")));
    }

    @Override
    protected ActivityListModel createApi() {
        return ActivityListRepository.newInstance();
    }
}
