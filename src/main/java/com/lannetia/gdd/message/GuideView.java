/*
 * Guide document callbacks: success gets the unwrapped GuideDocumentsBean, and the error callback
 * takes no argument.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

public interface GuideView extends IBaseView {
    void showGuideDocuments(GuideDocumentsBean guideDocumentsBean);

    void showGuideError();
}
