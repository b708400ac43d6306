/*
 * Reacts to a successful password reset by showing a centered toast and then calling
 * resetPwdSuccess on the view held by the SmsPresenter that started the request.
 */
package com.lannetia.gdd.account;

import com.lannetia.gdd.login.AccountView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;
import com.lannetia.utilslibrary.util.ToastUtil;

/**
 * @Description 重置密码回调类
 */
class ResetPasswordObserver extends ResponseSubscriber<RequestBaseBean> {

    final SmsPresenter presenter;

    /**
     * Unlike LoginObserver, no progress message is passed to the ResponseSubscriber constructor.
     */
    ResetPasswordObserver(SmsPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Shows the toast, then tells the presenter's view, an AccountView.
     */
    @Override
    public void onSuccess(RequestBaseBean response) {
        ToastUtil.showCenterToast("密码已修改");
        presenter.view.resetPwdSuccess();
    }
}
