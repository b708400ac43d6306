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
import com.lannetia.gdd.message.MessageDetailPresenter;
import com.lannetia.gdd.message.MessageDetailView;
import com.lannetia.gdd.message2.MessagePresenter;
import com.lannetia.gdd.support.MessageSorter;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.adapter.MessageAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.AppInfo;
import com.lannetia.utilslibrary.util.PrefUtil;
import com.lannetia.utilslibrary.rxbus.RxBus;

import java.util.List;

/**
 * Personal messages (type "1"). Counts unread items, stores the count, and toggles the personal
 * tab's new-message point as messages are read.
 */
public class MyMessageFragment extends BaseMVPCompatFragment<MessageDetailPresenter> implements MessageDetailView, OnRefreshListener {
    private MessageAdapter adapter;
    /**
     * Cached by requestMessages so that item clicks can pass the user code. Clicks are ignored
     * while it is null.
     */
    private UserInfoBean currentUser;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvMyMessage;
    StatusViewLayout svFragmentMyMessage;
    private int unreadCount = 0;

    private void setupAdapter(List<MyMessageBean.Info> data) {
        // A new adapter is built for every non-empty load. Clicked positions refer to the sorted
        // list.
        this.adapter = new MessageAdapter(R.layout.item_message_adapter, data, 0);
        this.adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (currentUser == null) {
                return;
            }
            presenter.readMessage(position, (MyMessageBean.Info) quickAdapter.getItem(position), currentUser.getUsercode());
        });
        this.rvMyMessage.setAdapter(this.adapter);
    }

    public static MyMessageFragment newInstance() {
        Bundle args = new Bundle();
        MyMessageFragment fragment = new MyMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestMessages() {
        this.currentUser = UserInfoStore.getInstance().getUser();
        if (this.currentUser != null) {
            // "1" selects the personal message list
            this.presenter.loadMyMessages("1", this.currentUser.getId(), this.currentUser.getUsercode());
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        svFragmentMyMessage.setOnRetryListener(v -> requestMessages());
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setOnRefreshListener(this);
        // Placeholder adapter so the list has one before the first load. setupAdapter replaces it.
        this.adapter = new MessageAdapter(R.layout.item_message_adapter);
        this.rvMyMessage.setAdapter(adapter);
        this.rvMyMessage.setLayoutManager(new LinearLayoutManager(this.activity));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.refreshLayout.autoRefresh();
    }

    @Override
    public void showEmptyMessages() {
        svFragmentMyMessage.showNoNetwork();
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        requestMessages();
    }

    @Override
    public void showMyMessages(List<MyMessageBean.Info> list) {
        if (list == null || list.size() == 0) {
            // No messages means nothing is unread, so the point is hidden. The stored count is
            // left as it was.
            notifyPersonalTab(1);
            svFragmentMyMessage.showEmpty();
            return;
        }
        svFragmentMyMessage.showContent();
        this.unreadCount = 0;
        // Items whose read flag is "0" are unread, and the flag must be non-null. For example,
        // flags "0", "1", "0" give a count of 2 and show the point.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRead().equals("0")) {
                this.unreadCount++;
            }
        }
        // The unread count is stored so that reading a single message can decrement it
        PrefUtil.putInt(AppInfo.getContext(), "key_new_msg_num", this.unreadCount);
        if (this.unreadCount > 0) {
            notifyPersonalTab(0);
        } else {
            notifyPersonalTab(1);
        }
        // Sorted after counting, which does not depend on order, and before the adapter is built.
        MessageSorter.sortByReadThenDate(list);
        setupAdapter(list);
    }

    /**
     * Called with the clicked position after readMessage. Only an item still marked "0" is
     * changed, so a second tap does not decrement again. For example, a stored 2 becomes 1, then 0
     * hides the point.
     */
    @Override
    public void showUnreadCount(int position) {
        MyMessageBean.Info item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.getRead().equals("0")) {
            item.setRead("1");
            this.adapter.notifyItemChanged(position);
            int newMsgNum = PrefUtil.getInt(AppInfo.getContext(), "key_new_msg_num", 0) - 1;
            PrefUtil.putInt(AppInfo.getContext(), "key_new_msg_num", newMsgNum);
            if (newMsgNum == 0) {
                notifyPersonalTab(1);
            }
        }
    }

    // Tells the personal tab whether to show its new-message point (0 shows it, 1 hides it)
    private void notifyPersonalTab(int isShowNewMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_personal_tab_show_point", isShowNewMsg);
        // Subscribers have to listen on the same RxBus code and read the same bundle key.
        RxBus.getInstance().post(10001, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message;
    }
}
