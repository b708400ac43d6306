/*
 * Handles a successful login reply: shows a centered success toast, then hands the reply's
 * UserInfoBean result to loginSuccess on the view held by the LoginPresenter that created this
 * observer.
 */
package com.lannetia.gdd.account;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.login.LoginView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;
import com.lannetia.utilslibrary.util.ToastUtil;

/**
 * @Description 登录回调类
 */
class LoginObserver extends ResponseSubscriber<RequestBaseBean<UserInfoBean>> {

    /**
     * Screen updates go through presenter.view, a LoginView.
     */
    final LoginPresenter presenter;

    /**
     * The message string goes only to the ResponseSubscriber constructor; LoginPresenter passes
     * the in-progress login text.
     */
    LoginObserver(LoginPresenter presenter, BaseView view, String msg) {
        super(view, msg);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<UserInfoBean> userInfoResponse) {
        ToastUtil.showCenterToast("登录成功");
        presenter.view.loginSuccess(userInfoResponse.getResult());
    }
}
