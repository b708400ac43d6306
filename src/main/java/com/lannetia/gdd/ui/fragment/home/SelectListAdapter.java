/*
 * Lists UserInfoBean.Company entries by name and marks one row as selected with a pick icon and
 * blue text, while the other rows get grey text. setSelectedPosition moves the mark and redraws
 * every row.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;

import java.util.List;

/**
 * 地区选择
 *
 */
public class SelectListAdapter extends BaseQuickAdapter<UserInfoBean.Company, BaseViewHolder> {

    /**
     * This is compared with each row's adapter position, so it indexes adapter positions, not the
     * data list.
     */
    private int selectedPosition = 0;

    public SelectListAdapter(int layoutResId, @Nullable List<UserInfoBean.Company> data, int selectedPosition) {
        super(layoutResId, data);
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used so that both the previously marked row and the new one redraw.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.Company item) {
        helper.setText(R.id.tv_area, item.getCompanyName());

        if (selectedPosition == helper.getAdapterPosition()) {
            // In this library's setGone the boolean means visible: true shows the pick icon, and
            // false removes it from layout.
            helper.setGone(R.id.iv_pick, true);
            helper.setTextColor(R.id.tv_area, Color.parseColor("#3E6FD8"));
        } else {
            helper.setGone(R.id.iv_pick, false);
            helper.setTextColor(R.id.tv_area, Color.parseColor("#333333"));
        }
    }
}
