/*
 * Loads ad-space data for a given type from AdSpaceRepository. AdSpaceObserver handles a success
 * and AdSpaceErrorObserver handles a failure.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.promotion.contract.AdSpaceModel;
import com.lannetia.gdd.promotion.contract.AdSpaceView;
import com.lannetia.gdd.repository.AdSpaceRepository;
import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * 广告位信息请求Presenter
 */

public class AdSpacePresenter extends BasePresenter<AdSpaceModel, AdSpaceView> {

    @NonNull
    public static AdSpacePresenter create() {
        return new AdSpacePresenter();
    }

    /**
     * type is passed to the model unchanged. No range check is made here.
     */
    public void loadAdSpace(int type) {
        // Nothing happens unless both the view and the model are present.
        if (null == view || null == model)
            return;
        subscription.add(model.requestAdSpace(type).subscribe(new AdSpaceObserver(this, view, "加载中..."), new AdSpaceErrorObserver(this, view, "无法获取广告位信息")));
    }

    @Override
    protected AdSpaceModel createApi() {
        // Each call makes a new repository rather than using a shared factory.
        return new AdSpaceRepository();
    }
}
