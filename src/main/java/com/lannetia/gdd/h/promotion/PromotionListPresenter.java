/*
 * Loads promotion data for the stored user. Only the first load shows a wait dialog. Every load
 * then subscribes to a fresh PromotionApiImpl request keyed by the user id, and sends the result
 * to PromotionObserver and any error to PromotionErrorObserver. Each subscription is added to the
 * inherited composite, alongside the presenter's other subscriptions.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.gdd.promotion.contract.PromotionDataPresenter;
import com.lannetia.gdd.api.promotion.PromotionApiImpl;
import com.lannetia.gdd.support.UserInfoStore;

public class PromotionListPresenter extends PromotionDataPresenter {
    // 只在第一次加载时显示等待框
    private boolean loadingShown = false;

    @NonNull
    public static PromotionListPresenter create() {
        return new PromotionListPresenter();
    }

    @Override
    public void loadPromotionData() {
        // A call with no view or model does nothing and leaves loadingShown unchanged, so the next
        // call that has both still shows the dialog.
        if(view == null || model == null) return;

        // The flag is set before the dialog shows and is never reset. Only the first call on this
        // presenter shows the dialog.
        if (!loadingShown) {
            loadingShown = true;
            view.showWaitDialog(view.getContext().getString(R.string.loading));
        }
        // getUser() must not return null here. The user id is the only request parameter.
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        // Requests through a new createApi() instance instead of model, yet model must still be
        // non-null to get here.
        subscription.add(createApi().requestPromotion(user.getId())
                .subscribe(new PromotionObserver(this, view),
                        new PromotionErrorObserver(this, view)));
    }

    @Override
    protected PromotionApiModel createApi() {
        return PromotionApiImpl.create();
    }
}
