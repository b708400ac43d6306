/*
 * View contract for the return flow; it adds no callbacks to IBaseView.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.IBaseView;

public interface ReturnView extends IBaseView {
}
