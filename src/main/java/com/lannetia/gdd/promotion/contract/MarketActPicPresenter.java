/*
 * Abstract presenter that pairs MarketActPicModel with MarketActPicView behind one loader that
 * takes no arguments.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class MarketActPicPresenter extends BasePresenter<MarketActPicModel,MarketActPicView>{
    public abstract void loadMarketActPic();
}
