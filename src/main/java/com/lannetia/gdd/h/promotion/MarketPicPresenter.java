/*
 * Requests the marketing activity picture from the string API. MarketPicObserver receives the URL
 * on success, and MarketPicErrorObserver closes the loading indicator on failure.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.promotion.contract.MarketActPicModel;
import com.lannetia.gdd.promotion.contract.MarketActPicPresenter;
import com.lannetia.gdd.api.promotion.PromotionStringApiImpl;

/**
 * 活动营销图Presenter
 */

public class MarketPicPresenter extends MarketActPicPresenter {

    @NonNull
    public static MarketPicPresenter create() {
        return new MarketPicPresenter();
    }

    @Override
    public void loadMarketActPic() {
        // Unlike the other presenters here, there is no null guard. The view and model must both
        // be set before this is called.
        subscription.add(model.requestMarketActPic().subscribe(
                new MarketPicObserver(this, view),
                new MarketPicErrorObserver(this, view, "网络异常")));
    }

    @Override
    protected MarketActPicModel createApi() {
        // The model is made by the factory of the API class that returns plain strings.
        return PromotionStringApiImpl.create();
    }
}
