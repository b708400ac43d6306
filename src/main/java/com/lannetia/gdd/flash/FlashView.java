/*
 * View callbacks for the flash result: one receives the unwrapped FlashBean, and the failure
 * callback takes no details.
 */
package com.lannetia.gdd.flash;

import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

public interface FlashView extends IBaseView {
    void onRequestAdImgSuccess(FlashBean flashBean);

    void onRequestAdImgFailed();
}
