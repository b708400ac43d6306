/*
 * View contract for the modify flow; modifySuccess is the callback for a completed update.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseView;

public interface ModifyView extends IBaseView {
    void modifySuccess();
}
