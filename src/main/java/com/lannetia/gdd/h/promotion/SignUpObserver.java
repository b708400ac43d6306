/*
 * Completes a successful sign-up submission: it closes the wait dialog and then reports success to
 * the view.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

class SignUpObserver extends ResponseSubscriber<RequestBaseBean<String>> {
    final SignUpPresenter presenter;
    SignUpObserver(SignUpPresenter presenter, BaseView view, boolean silent) {
        // silent is passed to the base subscriber. SignUpPresenter passes false.
        super(view, silent);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<String> responseBody) {
        // The dialog opened in submitForm is closed before submitSuccess runs.
        presenter.view.hideWaitDialog();
        presenter.view.submitSuccess();
    }
}
