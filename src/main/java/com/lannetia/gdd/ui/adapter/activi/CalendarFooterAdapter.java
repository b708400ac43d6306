/*
 * Lists the activities of a calendar day: a date line and one summary line per activity. Data is
 * supplied after construction, since the constructor takes only the layout.
 */
package com.lannetia.gdd.ui.adapter.activi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.DayBean;

/**
 * 日历 底部 活动adapter
 */
public class CalendarFooterAdapter extends BaseQuickAdapter<DayBean.Activities, BaseViewHolder> {

    public CalendarFooterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean.Activities item) {
        helper.setText(R.id.tv_detail_date,item.getDate());
        // Builds one line from the act type name, discount rate and product total, with fixed
        // Chinese labels between them.
        helper.setText(R.id.tv_activity_detail,item.getActTypeName()+"，折扣率"+item.getDiscountRate()+"，商品总数"+item.getProductTotal());
    }
}
