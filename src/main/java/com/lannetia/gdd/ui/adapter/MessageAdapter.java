/*
 * Binds message rows whose unread dot and time label depend on a display mode fixed at
 * construction. Mode 0 shows the time plus a dot for unread items, mode 1 hides both, and mode 2
 * shows the time without a dot.
 */
package com.lannetia.gdd.ui.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.message.MyMessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MyMessageBean.Info, BaseViewHolder> {
    /**
     * Stays 0 when the layout-only constructor is used, which gives the unread-dot behaviour.
     */
    private int displayMode;

    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<MyMessageBean.Info> data, int displayMode) {
        super(layoutResId, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.Info item) {
        helper.setText(R.id.tv_content, item.getContent());
        // Any other mode sets neither view, so a recycled row keeps what its last bind showed.
        switch (displayMode) {
            case 0:
                // Only a read value of exactly "0" counts as unread; null or any other value hides
                // the dot. INVISIBLE keeps the dot's space so the text stays aligned across rows.
                if ("0".equals(item.getRead())) {
                    helper.getView(R.id.view_dot).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view_dot).setVisibility(View.INVISIBLE);
                }
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, String.valueOf(item.getDateStr()));
                break;
            case 1:
                helper.getView(R.id.view_dot).setVisibility(View.INVISIBLE);
                // GONE here, unlike the dot, removes the time's space from the row.
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                break;
            case 2:
                helper.getView(R.id.view_dot).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_time, String.valueOf(item.getDateStr()));
                break;
        }

    }

    public MessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public MessageAdapter(@LayoutRes int layoutResId, int displayMode) {
        super(layoutResId);
        this.displayMode = displayMode;
    }

}
