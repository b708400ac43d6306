/*
 * Binds ad space options as checkbox and label rows, and records where the checked option sits
 * while rows are bound. The recorded position is read through getCheckedPosition.
 */
package com.lannetia.gdd.ui.adapter.activi;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;

import java.util.List;

public class AdSpaceAdapter extends BaseQuickAdapter<AdSpaceBean, BaseViewHolder> {

    /**
     * Starts at 0 and changes only when a checked row is bound, so it reflects only rows that have
     * already gone through convert.
     */
    private int checkedPosition;

    public AdSpaceAdapter(int layoutResId, @Nullable List<AdSpaceBean> data) {
        super(layoutResId, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdSpaceBean item) {
        if (item.isCheck()) {
            // Binding a checked row overwrites the stored position. If several rows are checked,
            // the one bound last wins.
            checkedPosition = helper.getAdapterPosition();
        }

        helper.setChecked(R.id.cb_ad_space, item.isCheck());
        helper.setText(R.id.tv_ad_space, item.getAdvertSource());
    }
}
