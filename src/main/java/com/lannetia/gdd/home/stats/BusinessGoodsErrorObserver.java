/*
 * Failure handler for the business-goods request that HomeStatsPresenter starts; it overrides
 * nothing, so every failure gets the inherited ErrorConsumer handling with the tip it was given.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.utilslibrary.mvp.LoadingView;

class BusinessGoodsErrorObserver extends ErrorConsumer {

    /**
     * Holds the presenter that created it, matching the other observers in this package.
     */
    final HomeStatsPresenter presenter;

    BusinessGoodsErrorObserver(HomeStatsPresenter presenter, LoadingView loadingView, String tip) {
        super(loadingView, tip);
        this.presenter = presenter;
    }
}
