/*
 * Every screen registers with ActivityCollector in onCreate and leaves it in onDestroy, so
 * finishAll can reach it. The wait dialog is created lazily, reused and dismissed on destroy. The
 * ButterKnife binding made after setContentView is released on destroy too.
 */
package com.lannetia.utilslibrary.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lannetia.utilslibrary.ActivityCollector;
import com.lannetia.utilslibrary.mvp.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base activity. onCreate runs the template: initDefaults() and initData() (read the intent),
 * the layout of getLayoutId() with its ButterKnife bindings, initView(Bundle), initData(Bundle).
 * Offers the wait dialog, toasts, the toolbar set-up and activity starters.
 */
public abstract class BaseCompatActivity extends SupportActivity implements IBaseView {
    /** Refresh layout of the screen, finished by the shared response handlers. */
    public SmartRefreshLayout refreshLayout;
    /**
     * Both context and mContext point at this activity from the start of onCreate.
     */
    public Context context;
    public Context mContext;
    private ProgressDialog waitDialog;
    private Unbinder unbinder;
    /**
     * true by default: finish keeps the normal exit animation.
     */
    private boolean transitionEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use context in initDefaults.
        context = mContext = this;
        ActivityCollector.getInstance().addActivity(this);
        initDefaults();
        // Runs before setContentView, so ButterKnife fields are still null here.
        initData();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks views up in the content just set.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected abstract int getLayoutId();

    /** Reads what the screen needs before its views exist (intent extras...). */
    protected void initDefaults() {
    }

    protected void initData() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /** Shows the title on the toolbar; its navigation button goes back. */
    protected void initToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // The arrow uses the same onBackPressedSupport path as the back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressedSupport());
    }

    protected void initToolBar(Toolbar toolbar, String title) {
        initToolbar(toolbar, title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWaitDialog(String msg) {
        // Calls on a finishing activity are ignored, so late responses do not open a dialog.
        if (isFinishing()) return;
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            // Back cannot close it, so every show needs a matching hideWaitDialog.
            waitDialog.setCancelable(false);
        }
        waitDialog.setMessage(msg);
        // A second call while showing only changes the message.
        if (!waitDialog.isShowing()) waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /** false: the activity closes without its exit animation. */
    public void setTransitionEnabled(boolean enabled) {
        transitionEnabled = enabled;
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition(0, 0) must follow finish directly to cancel the exit
        // animation.
        if (!transitionEnabled) overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, which keeps the dialog from leaking it.
        hideWaitDialog();
        // Unbinding clears the bound view fields; unbinder is null only if onCreate never reached
        // bind.
        if (unbinder != null) unbinder.unbind();
        // Removed before super.onDestroy, so the collector stops holding this activity.
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
