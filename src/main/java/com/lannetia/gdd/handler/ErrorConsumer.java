/*
 * Turns a failed request's Throwable into UI feedback for an IBaseUiView. accept dismisses the
 * wait dialog, prints the stack trace and stops any pull-to-refresh or load-more in progress as
 * failed. It then shows a toast chosen by error type and passes the throwable and a fixed text to
 * handleError. Timeouts and JSON syntax errors get their own texts; any other error shows the
 * caller's message if one was given, otherwise a generic failure text. Subclasses react to errors
 * by overriding handleError.
 */
package com.lannetia.gdd.handler;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;
import com.lannetia.utilslibrary.mvp.IBaseUiView;

import io.reactivex.functions.Consumer;

import java.net.SocketTimeoutException;

/**
 * 功能：统一处理错误弹窗显示
 */
public class ErrorConsumer implements Consumer<Throwable> {
    private IBaseUiView view;
    /**
     * Optional toast text that replaces the generic failure text; null or empty falls back to it,
     * and timeout and parse errors never use it.
     */
    private String message;

    public ErrorConsumer(IBaseUiView view) {
        this.view = view;
    }

    public ErrorConsumer(IBaseUiView view, String message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // With no view there is nothing to update, so the error is dropped without even printing
        // the stack trace.
        if(view == null){
            return;
        }

        view.hideWaitDialog();

        throwable.printStackTrace();


        // Runs before any type check, so a spinning refresh header or load-more footer is stopped
        // whatever the error is.
        finishRefresh(false);

        if (throwable instanceof SocketTimeoutException) {
            view.showToast("请求超时,请检查网络连接");
            handleError(throwable, "请求超时,请检查网络连接");
            return;
        }

        if (throwable instanceof JsonSyntaxException) {
            view.showToast("数据错误，请重试");
            handleError(throwable, "数据错误，请重试");
            return;
        }

        if (TextUtils.isEmpty(message)) {
            view.showToast("网络请求失败，请稍后重试");
            handleError(throwable, "网络请求失败，请稍后重试");
        } else {
            view.showToast(message);
            // handleError still receives the generic text here, so the custom message only reaches
            // the toast.
            handleError(throwable, "网络请求失败，请稍后重试");

        }
    }

    /**
     * Empty hook, called after the toast on each path that reaches it; errorMessage is always one
     * of the three fixed texts.
     */
    protected void handleError(Throwable throwable, String errorMessage) {

    }

    /**
     * Finishes whichever action the view's refreshLayout is in: Refreshing ends the refresh,
     * Loading ends load-more, and any other state or a null layout is left as is. Views that are
     * neither BaseCompatFragment nor BaseCompatActivity are skipped.
     */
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

}
