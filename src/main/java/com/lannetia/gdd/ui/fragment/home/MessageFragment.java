/*
 * Shows four message-related child fragments in a ViewPager tied to a sliding tab strip, and
 * toggles dot badges on the tabs. The tab strip, pager, titles and reminder text are set by
 * MessageFragment_ViewBinding, so binding must finish before initViews builds the pager. The
 * fragment registers with RxBus in initWaitDialog and unregisters in onDestroy. Between those
 * calls, events with code 10001 reach rxBusEvent, which shows or clears the dot on the first tab.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.fragment.message.GuideFragment;
import com.lannetia.gdd.ui.fragment.message.MyGoodsFragment;
import com.lannetia.gdd.ui.fragment.message.MyMessageFragment;
import com.lannetia.gdd.ui.fragment.message.MyVoucherFragment;
import com.lannetia.utilslibrary.adapter.FragmentAdapter;
import com.lannetia.utilslibrary.base.fragment.BaseCompatFragment;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseCompatFragment {
    SlidingTabLayout tlTabs;
    ViewPager vpFragment;

    /**
     * Tab titles come from the tab_title string array, and setViewPager pairs them with pages by
     * index.
     */
    String tabs[];
    TextView tvRemindMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initViews(View rootView, @Nullable Bundle savedInstanceState) {
        initViewPager();
    }

    /**
     * 数据初始化
     */
    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyMessageFragment.newInstance());
        fragmentList.add(MyGoodsFragment.newInstance());
        fragmentList.add(MyVoucherFragment.newInstance());
        fragmentList.add(GuideFragment.newInstance());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(),
                fragmentList);
        vpFragment.setAdapter(fragmentAdapter);
        // With four pages, a limit of 4 keeps every other page alive off screen, so swiping never
        // recreates one.
        vpFragment.setOffscreenPageLimit(4);
        tlTabs.setViewPager(vpFragment, tabs);
        // The second tab starts with a dot shown.
        selectTab(true,1);

        tlTabs.setOnTabSelectListener(new MessageTabListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void initWaitDialog() {
        super.initWaitDialog();
        // Registration happens here rather than in initViews; onDestroy is the matching
        // unregister.
        RxBus.getInstance().register(this);
    }

    /**
     * 事件的接收者
     *
     */
    @Subscribe(code = 10001)
    public void rxBusEvent(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so an absent key also takes the showDot branch.
        boolean showDot = bundle.getInt("key_personal_tab_show_point") == 0 ? true : false;
        // Every event of this code acts on the first tab only; a nonzero value clears its badge.
        selectTab(showDot,0);
    }

    // Called from the tab listener as well
    void selectTab(boolean showDot,int position) {
        // hideMsg clears whatever badge the tab shows, including a dot set earlier by showDot.
        if (showDot) {
            tlTabs.showDot(position);
        } else {
            tlTabs.hideMsg(position);
        }
    }

    /**
     * err is a string resource id resolved with getString. The reminder view is made visible on
     * each call and is never hidden in this class.
     */
    void showRemindMsg(int err) {
        tvRemindMsg.setVisibility(View.VISIBLE);
        tvRemindMsg.setText(getString(err));
    }

}
