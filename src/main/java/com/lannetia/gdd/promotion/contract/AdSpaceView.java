/*
 * Fragment-based view that receives the ad-space response on success, or a showError call that
 * carries no details.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.utilslibrary.mvp.BaseFragmentView;

public interface AdSpaceView extends BaseFragmentView {
    void requestAdSpaceSuccess(AdSpaceResponseBean adSpaceResponseBean);
    void showError();
}
