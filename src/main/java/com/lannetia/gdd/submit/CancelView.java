/*
 * View contract for the cancel flow; it adds no callbacks to IBaseView.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseView;

public interface CancelView extends IBaseView {
}
