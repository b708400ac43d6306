/*
 * Keeps the host context and activity from onAttach, which the toast and intent helpers rely on.
 * The ButterKnife binding lives with the view: it is made in onCreateView and released in
 * onDestroyView, so a fragment kept on the back stack binds again on return. The wait dialog lives
 * with the fragment and is dismissed in onDestroy.
 */
package com.lannetia.utilslibrary.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannetia.utilslibrary.mvp.IBaseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base fragment: initWaitDialog() on create; the layout of getLayoutId() with its ButterKnife
 * bindings, then initViews(View, Bundle) and initData(Bundle). Offers the wait dialog, toasts and
 * activity starters.
 */
public abstract class BaseCompatFragment extends SupportFragment implements IBaseView {
    /** Refresh layout of the screen, finished by the shared response handlers. */
    public SmartRefreshLayout refreshLayout;
    public Context context;
    public Activity activity;
    private ProgressDialog waitDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The fragment is attached at this point, so requireActivity does not throw.
        this.activity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An override of initWaitDialog that skips super leaves waitDialog null, and
        // showWaitDialog then does nothing.
        initWaitDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the fragment manager adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        initData(savedInstanceState);
        return view;
    }

    public abstract int getLayoutId();

    public void initViews(View view, @Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /** Prepares the wait dialog; subclasses add their own set-up for the fragment's lifetime. */
    public void initWaitDialog() {
        waitDialog = new ProgressDialog(requireContext());
        waitDialog.setCancelable(false);
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void showToast(String msg) {
        // Before onAttach, context is null and the toast is skipped.
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWaitDialog(String msg) {
        // Also ignored when the fragment is not added to an activity.
        if (waitDialog == null || !isAdded()) return;
        waitDialog.setMessage(msg);
        if (!waitDialog.isShowing()) waitDialog.show();
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(newIntent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(newIntent(cls, bundle), requestCode);
    }

    private Intent newIntent(Class<?> cls, Bundle bundle) {
        // Uses the context stored in onAttach.
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) unbinder.unbind();
        // Reset to null so a second onDestroyView does not unbind twice.
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismissed on destroy; a dialog left showing across onDestroyView stays up until then.
        hideWaitDialog();
        super.onDestroy();
    }
}
