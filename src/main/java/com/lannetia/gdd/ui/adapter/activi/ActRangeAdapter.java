/*
 * Shows a checkbox and label for each range option, indenting options that have a parent. The
 * checked state and label come straight from the bean.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActRangeBean;

import java.util.List;

public class ActRangeAdapter extends BaseQuickAdapter<ActRangeBean, BaseViewHolder> {

    /**
     * Pixel size of the dp26 dimension, fetched again on every bind.
     */
    private int childIndent;

    public ActRangeAdapter(int layoutResId, List<ActRangeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActRangeBean item) {

        childIndent = mContext.getResources().getDimensionPixelOffset(R.dimen.dp26);
        CheckBox checkBox = helper.getView(R.id.cb_act_range);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) checkBox.getLayoutParams();
        TextView tvChildName = helper.getView(R.id.tv_act_range_child);

        // A parentId of -1 marks a top-level option with no indent. Any other value indents the
        // checkbox by childIndent.
        if (item.getParentId() != -1) {
            layoutParams.leftMargin = childIndent;
        } else {
            // The margin is reset explicitly because a recycled row may still carry a child's
            // indent.
            layoutParams.leftMargin = 0;
        }

        checkBox.setChecked(item.isCheck());
        tvChildName.setText(item.getLabel());
    }
}
