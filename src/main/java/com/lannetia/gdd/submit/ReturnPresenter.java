/*
 * Abstract MVP presenter binding ReturnService to ReturnView; it declares no methods of its own.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class ReturnPresenter extends BasePresenter<ReturnService, ReturnView> {
}
