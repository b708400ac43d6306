/*
 * Handles a network response that arrived without error by reading the RequestBaseBean result
 * code. Code 0 calls the subclass's onSuccess, then ends refresh as a success. Code 2 logs the
 * user out and, when an activity can be found, shows a login-expired dialog wired to
 * LoginRedirectCallback. Any other code calls onErrorCode, ends refresh as failed and toasts the
 * server's msg. The constructor chosen decides the wait dialog: the message form shows it at once,
 * and the silent form keeps accept from hiding it.
 */
package com.lannetia.gdd.handler;

import android.app.Activity;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;
import com.lannetia.utilslibrary.dialog.DialogUtil;
import com.lannetia.utilslibrary.mvp.IBaseUiView;

import io.reactivex.functions.Consumer;

/**
 * presenter层进行网络请求成功时的处理
 */
public abstract class ResponseSubscriber<T extends RequestBaseBean> implements Consumer<T> {
    private IBaseUiView view;
    /**
     * When true, accept skips hideWaitDialog.
     */
    private boolean silent;

    public ResponseSubscriber(IBaseUiView view) {
        this(view, false);
    }


    /**
     * Shows the wait dialog right away with the given text; silent stays false, so accept hides it
     * again. view must be non-null because it is used here.
     */
    public ResponseSubscriber(IBaseUiView view, String message) {
        this.view = view;
        view.showWaitDialog(message);
    }

    public ResponseSubscriber(IBaseUiView view, boolean silent) {
        this.view = view;
        this.silent = silent;
    }

    @Override
    public void accept(T response) throws Exception {
        if (view == null) {
            return;
        }

        if (!silent) {
            view.hideWaitDialog();
        }
        // A null body only gets a toast: onSuccess, onErrorCode and finishRefresh are not called,
        // so an active refresh keeps spinning.
        if (response == null) {
            view.showToast("请求无数据");
            return;
        }
        if (response.getCode() == 0) {
            onSuccess(response);
            finishRefresh(true);
        } else if (response.getCode() == 2) {
            if(view instanceof BaseCompatActivity){
                handleLoginExpired((BaseCompatActivity)view);
            }else if(view instanceof BaseCompatFragment){
                // A fragment not attached to an activity returns null here, and handleLoginExpired
                // then logs out without a dialog.
                handleLoginExpired(((BaseCompatFragment)view).getActivity());
            }
            return;
        } else {
            //errors
            onErrorCode(response.getCode());
            finishRefresh(false);
            if (response.getCode() != 0) {
                view.showToast(response.getMsg());
            }
        }
    }


    private void finishRefresh(boolean isSuccess) {
        if (view instanceof BaseCompatFragment) {
            BaseCompatFragment fragment = (BaseCompatFragment) view;
            if (fragment.refreshLayout != null) {
                if (fragment.refreshLayout.getState() == RefreshState.Refreshing) {
                    fragment.refreshLayout.finishRefresh(isSuccess);
                } else if (fragment.refreshLayout.getState() == RefreshState.Loading) {
                    fragment.refreshLayout.finishLoadMore(isSuccess);
                }
            }

        } else if (view instanceof BaseCompatActivity) {
            BaseCompatActivity activity = (BaseCompatActivity) view;
            if (activity.refreshLayout != null) {
                if (activity.refreshLayout.getState() == RefreshState.Refreshing) {
                    activity.refreshLayout.finishRefresh(isSuccess);
                } else if (activity.refreshLayout.getState() == RefreshState.Loading) {
                    activity.refreshLayout.finishLoadMore(isSuccess);
                }
            }
        }


    }

    public abstract void onSuccess(T response);

    public void onErrorCode(int code) {
    }

    /**
     * Logout runs before the null check, so the stored user is cleared even when no dialog can be
     * shown.
     */
    private void handleLoginExpired(Activity activity) {
        UserInfoStore.getInstance().logout();
        if (activity == null) {
            return;
        }
        DialogUtil.showConfirmDialog(activity, "登录过期", "您的账号已在其他设备登录，请重新登录！", "确认", new LoginRedirectCallback(this, activity));
    }
}
