/*
 * Receives the picture URL string, plus a separate call to dismiss the loading indicator.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BaseView;

public interface MarketActPicView extends BaseView {

    void requestMarketActPicUrlSuccess(String postionUrl);

    void dismissLoading();

}
