/*
 * Loads the splash-screen ad image data from the flash API. On success FlashAdObserver passes the
 * bean to the view, and on failure FlashAdErrorObserver calls the view's failure callback.
 */
package com.lannetia.gdd.h.splash;

import com.lannetia.gdd.flash.FlashModel;
import com.lannetia.gdd.flash.FlashView;
import com.lannetia.gdd.api.flash.FlashApiImpl;
import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * 闪屏页广告图片加载
 */

public class FlashAdPresenter extends BasePresenter<FlashModel, FlashView> {

    public static FlashAdPresenter create() {
        return new FlashAdPresenter();
    }

    public void loadAd() {
        // With no view or no model, it returns without starting a request and without calling
        // either view callback.
        if (null == view || null == model)
            return;

        subscription.add(
                model.loadFlashAd()
                        .subscribe(new FlashAdObserver(this, view, false),
                                new FlashAdErrorObserver(this, view)));
    }

    @Override
    protected FlashApiImpl createApi() {
        // A new FlashApiImpl is made by its factory each time this is called.
        return FlashApiImpl.create();
    }
}
