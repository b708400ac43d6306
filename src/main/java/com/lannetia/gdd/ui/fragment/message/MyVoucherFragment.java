package com.lannetia.gdd.ui.fragment.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.message.MyMessagePresenter;
import com.lannetia.gdd.message.MyMessageView;
import com.lannetia.gdd.message2.PagedMessagePresenter;
import com.lannetia.gdd.support.MessageSorter;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.adapter.MessageAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.List;

/**
 * Voucher messages (type "3"), loaded through PagedMessagePresenter and shown in date order.
 */
public class MyVoucherFragment extends BaseMVPCompatFragment<MyMessagePresenter> implements MyMessageView, OnRefreshListener {
    private MessageAdapter adapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMyVoucher;
    StatusViewLayout svFragmentMyVoucher;

    public static MyVoucherFragment newInstance() {
        Bundle args = new Bundle();
        MyVoucherFragment fragment = new MyVoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestVouchers() {
        // With no stored user, nothing is requested and the views stay as they are.
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        if (user == null) {
            return;
        }
        // "3" selects the voucher message list
        this.presenter.loadMyMessagesPage("3", user.getId(), user.getUsercode());
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh and retry from the status view both call requestVouchers.
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setEnableLoadMore(false);
        svFragmentMyVoucher.setOnRetryListener(v -> requestVouchers());
        this.rvMyVoucher.setLayoutManager(new LinearLayoutManager(this.context));
        // Adapter type 2 is used for vouchers; goods use 1 and personal messages 0.
        this.adapter = new MessageAdapter(R.layout.item_message_adapter, 2);
        this.rvMyVoucher.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.refreshLayout.autoRefresh();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return new PagedMessagePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refresh) {
        requestVouchers();
    }

    @Override
    public void showError() {
        svFragmentMyVoucher.showError();
    }

    @Override
    public void showMyMessageList(List<MyMessageBean.Info> list) {
        // An empty result switches to the empty view but leaves the adapter's previous items in
        // place.
        if (list == null || list.size() == 0) {
            svFragmentMyVoucher.showEmpty();
            return;
        }
        svFragmentMyVoucher.showContent();
        // Sorting comes before setNewData so that the adapter receives the list already in date
        // order.
        MessageSorter.sortByDate(list);
        this.adapter.setNewData(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_voucher;
    }
}
