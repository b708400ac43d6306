/*
 * Lists activities grouped by month: each row shows a month label and a nested vertical list built
 * from that month's activities.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.ui.adapter.WrapContentLinearLayoutManager;

import java.util.List;

public class ActListAdapter extends BaseQuickAdapter<ReqActListBean, BaseViewHolder> {

    public ActListAdapter(@Nullable List<ReqActListBean> data) {
        super(R.layout.item_act_list_1line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqActListBean item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        // A null group shows the "无法加载" text and returns before the nested list is touched.
        if (item == null) {
            tvDate.setText("无法加载");
            return;
        }
        tvDate.setText(item.getMonth());
        //内容
        RecyclerView rv = helper.getView(R.id.rv_act_list_item);
        // A fresh ActListItemAdapter and layout manager are attached on every bind, so a recycled
        // row never shows the previous month's activities.
        ActListItemAdapter actListItemAdapter = new ActListItemAdapter(item.getMyActivity());
        rv.setLayoutManager(new WrapContentLinearLayoutManager(rv.getContext()));
        rv.setAdapter(actListItemAdapter);
    }
}
