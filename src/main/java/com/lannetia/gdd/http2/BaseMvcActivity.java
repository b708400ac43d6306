/*
 * Base Activity for views of the MVC layer. On top of BaseCompatActivity it adds centered toasts,
 * a wait dialog with a default loading message and a destroyed check.
 */
package com.lannetia.gdd.http2;

import android.text.TextUtils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.base.activity.BaseCompatActivity;
import com.lannetia.utilslibrary.util.ToastUtil;

/**
 * Activity基类
 *
 */
public abstract class BaseMvcActivity extends BaseCompatActivity implements MvcView {

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    /**
     * 显示加载进度框
     *
     * @param msg 进度框内容
     */
    public void showWaitDialog(String msg) {
        // A null or empty message falls back to the loading string resource.
        super.showWaitDialog(TextUtils.isEmpty(msg) ? getResources().getString(R.string.loading) : msg);
    }

    /**
     * 隐藏加载进度框
     */
    public void hideWaitDialog() {
        super.hideWaitDialog();
    }

    public boolean isDestroy() {
        // Delegates to Activity.isDestroyed, which is true once onDestroy has been called.
        return super.isDestroyed();
    }
}
