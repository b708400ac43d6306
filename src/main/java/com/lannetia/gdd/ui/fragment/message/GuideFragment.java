package com.lannetia.gdd.ui.fragment.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.gdd.message.GuideView;
import com.lannetia.gdd.helper.PermissionDialogHelper;
import com.lannetia.gdd.message2.GuideDocsPresenter;
import com.lannetia.gdd.ui.activity.message.TbsActivity;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ToastUtil;

/**
 * Opens the guide document once storage permission is granted and the presenter returns a document
 * with a URL. Refresh and retry both reload it.
 */
public class GuideFragment extends BaseMVPCompatFragment<GuideDocsPresenter> implements GuideView, OnRefreshListener {
    public static GuideFragment newInstance() {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    SmartRefreshLayout refreshLayout;
    TextView tvLook;
    StatusViewLayout statusViewLayout;

    private void initListeners() {
        // Hands the layout to the base fragment. Pull-to-refresh and retry from the status view
        // both end in requestGuide.
        setRefreshLayout(refreshLayout);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(false);
        this.refreshLayout.setOnRefreshListener(this);
        statusViewLayout.setOnRetryListener(v -> requestGuide());
    }

    private void requestGuide() {
        this.presenter.loadGuideDocs();
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initListeners();
    }

    @Override
    public void showGuideError() {
        statusViewLayout.showError();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return GuideDocsPresenter.create();
    }

    @SuppressLint("CheckResult")
    public void onClick(View v) {
        if (v.getId() == R.id.tv_look) {
            // The guide document is only opened once storage access is granted
            new RxPermissions(this.activity).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
                if (permission.granted) {
                    requestGuide();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showCenterToast(context.getString(R.string.please_open_storage_permission));
                } else {
                    PermissionDialogHelper.showSettingDialog(context, context.getString(R.string.storage_permission_name), false);
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        requestGuide();
    }

    @Override
    public void showGuideDocuments(GuideDocumentsBean docs) {
        // A null result or an empty URL shows the empty state and opens nothing.
        if (docs == null || TextUtils.isEmpty(docs.getUrl())) {
            statusViewLayout.showEmpty();
            return;
        }
        statusViewLayout.showContent();
        // TbsActivity has to read the document under the same "guideDocumentsBean" extra key used
        // here.
        Intent intent = new Intent(this.activity, TbsActivity.class);
        intent.putExtra("guideDocumentsBean", docs);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }
}
