package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lannetia.gdd.R;

class MessageTabListener implements OnTabSelectListener {
    final MessageFragment fragment;

    MessageTabListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Position 1 calls selectTab before showing its reminder. Position 2 only shows a reminder.
     * Any other position hides the reminder text.
     */
    @Override
    public void onTabSelect(int position) {
        if (position == 1) {
            this.fragment.selectTab(false, 1);
            this.fragment.showRemindMsg(R.string.goods_detail_remind);
            return;
        }
        if (position == 2) {
            this.fragment.showRemindMsg(R.string.goods_voucher_remind);
            return;
        }
        this.fragment.tvRemindMsg.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
