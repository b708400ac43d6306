/*
 * Shows each activity status as a selectable rounded chip. Checked chips get a blue stroke and
 * text, and unchecked ones a light grey stroke and dark text.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.common.widget.RoundTextView;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;

import java.util.List;

public class FilterActStatusAdapter extends BaseQuickAdapter<ReqActTypeBean.ActStatusBean, BaseViewHolder> {


    public FilterActStatusAdapter(int layoutResId, @Nullable List<ReqActTypeBean.ActStatusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqActTypeBean.ActStatusBean item) {

        // A null entry returns before any view is touched, so that row keeps whatever its recycled
        // views last showed.
        if (null == item) {
            return;
        }

        RoundTextView roundTextView = helper.getView(R.id.tv_content);
        roundTextView.setText(item.getStatusName());

        // Both branches set stroke and text colour, so a recycled chip never keeps the other
        // state's colours.
        if (item.isChecked()) {
            // The same blue is used for the stroke and the text, so a checked chip reads as one
            // colour.
            roundTextView.setStrokeColor(Color.parseColor("#247DDE"));
            roundTextView.setTextColor(Color.parseColor("#247DDE"));
        } else {
            roundTextView.setStrokeColor(Color.parseColor("#ECECEC"));
            // The unchecked text colour comes from a colour resource, while the stroke uses an
            // inline hex value.
            roundTextView.setTextColor(mContext.getResources().getColor(R.color.text_color_333333));
        }
    }
}
