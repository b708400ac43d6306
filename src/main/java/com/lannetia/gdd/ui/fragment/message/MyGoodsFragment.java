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
import com.lannetia.gdd.message.MessageListPresenter;
import com.lannetia.gdd.message.MessageListView;
import com.lannetia.gdd.message2.MyMessagePresenter;
import com.lannetia.gdd.support.MessageSorter;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.adapter.MessageAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.List;

/**
 * Shows the goods message list (type "2") with pull-to-refresh. Empty results and errors switch
 * the status view instead of the list.
 */
public class MyGoodsFragment extends BaseMVPCompatFragment<MessageListPresenter> implements MessageListView, OnRefreshListener {
    private MessageAdapter adapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMyGoods;
    StatusViewLayout svFragmentMyGoods;

    public static MyGoodsFragment newInstance() {
        Bundle args = new Bundle();
        MyGoodsFragment fragment = new MyGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initListeners() {
        setRefreshLayout(refreshLayout);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(this);
        // Retry from the status view makes the same request as pull-to-refresh.
        svFragmentMyGoods.setOnRetryListener(v -> requestGoods());
    }

    private void requestGoods() {
        // With no stored user, no request is made, so neither the list nor the status view
        // changes.
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        if (user == null) {
            return;
        }
        // "2" selects the goods message list
        this.presenter.loadMessageList("2", user.getId(), user.getUsercode());
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        initListeners();
        rvMyGoods.setLayoutManager(new LinearLayoutManager(this.context));
        // Adapter type 1 is paired with the goods list. The personal and voucher lists use 0 and
        // 2.
        this.adapter = new MessageAdapter(R.layout.item_message_adapter, 1);
        rvMyGoods.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.refreshLayout.autoRefresh();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return new MyMessagePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        requestGoods();
    }

    @Override
    public void showError() {
        svFragmentMyGoods.showError();
    }

    @Override
    public void showMessageList(List<MyMessageBean.Info> list) {
        // On an empty result the adapter keeps whatever it held before; only the status view
        // changes.
        if (list == null || list.size() == 0) {
            svFragmentMyGoods.showEmpty();
            return;
        }
        svFragmentMyGoods.showContent();
        // Sorting must happen before setNewData so that the adapter shows the items in date order.
        MessageSorter.sortByDate(list);
        this.adapter.setNewData(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_goods;
    }
}
