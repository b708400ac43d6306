/*
 * Abstract MVP presenter binding CancelService to CancelView; it declares no methods of its own.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class CancelPresenter extends BasePresenter<CancelService, CancelView> {
}
