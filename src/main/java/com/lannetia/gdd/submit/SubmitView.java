/*
 * View contract for the submit flow; submitSuccess is the callback for a completed submission.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseView;

public interface SubmitView extends IBaseView {
    void submitSuccess();
}
