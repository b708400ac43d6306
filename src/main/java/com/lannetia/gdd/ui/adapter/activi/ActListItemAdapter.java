/*
 * Renders one month's activities in two layouts chosen by view type, with ActListItemTypeDelegate
 * deciding each item's type. Type 2 rows show the day, a name colored by activity type, status, a
 * rule text for type "2", and a nested product list, and they open detail on click. Type 1 rows
 * use the CJDP layout: day, end date, name, status, and a nested list of the item's super-discount
 * goods, with a different click listener.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.gdd.ui.adapter.WrapContentLinearLayoutManager;
import com.lannetia.gdd.widget.CircleStatusTextView;
import com.lannetia.utilslibrary.util.AppInfo;

import java.util.List;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CJDP;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CZTC;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DBMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPTJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.ZDMS;

public class ActListItemAdapter extends BaseQuickAdapter<ActBean, BaseViewHolder> {

    public ActListItemAdapter(@Nullable List<ActBean> data) {
        super(data);

        // The delegate must be set before types are registered on it; the two numbers registered
        // here are the ones convert branches on.
        setMultiTypeDelegate(new ActListItemTypeDelegate(this));
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_act_list_item_1line_cjdp)
                .registerItemType(2, R.layout.item_act_list_item_1line);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActBean item) {
        if (helper.getItemViewType() == 2) {
            //活动
            TextView tvDay = helper.getView(R.id.tv_day);
            TextView tvActName = helper.getView(R.id.tv_act_name);
            CircleStatusTextView tvState = helper.getView(R.id.tv_state);
            TextView tvMjContent = helper.getView(R.id.tv_mj_content);
            RecyclerView rv = helper.getView(R.id.rv_act_item_goods);

            if (item.getStartTime() != null) {
                // The day is the third dash-separated part of the start time followed by "号";
                // fewer than three parts leave the day text unchanged.
                String[] split = item.getStartTime().split("-");
                if (split.length >= 3) {
                    tvDay.setText(split[2] + "号");
                }
            }
            tvActName.setText(item.getActName());

            // Activity types are numeric strings compared against the ReqActTypeBean constants;
            // CJDP keeps the layout's own name color.
            int type = Integer.parseInt(item.getActType());
            switch (type) {
                case CJDP:
                    break;
                case DPMJ:
                    tvActName.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dpmj));
                    break;
                case DPTJ:
                    tvActName.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dptj));
                    break;
                case ZDMS:
                    tvActName.setTextColor(AppInfo.getContext().getResources().getColor(R.color.zdms));
                    break;
                case CZTC:
                    tvActName.setTextColor(AppInfo.getContext().getResources().getColor(R.color.cztc));
                    break;
                case DBMJ:
                    tvActName.setTextColor(AppInfo.getContext().getResources().getColor(R.color.dbmj));
                    break;
            }
            try {
                // A status that does not parse as an int hides the status view instead of styling
                // it.
                int status = Integer.parseInt(item.getActStatus());
                tvState.setStyleByStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
                tvState.setVisibility(View.INVISIBLE);
            }

            // Only type "2" shows the rule text, taken from the first product; a null or empty
            // product list hides it.
            if ("2".equals(item.getActType())) {
                if (item.getMyactivityProductList() != null && item.getMyactivityProductList().size() > 0) {
                    tvMjContent.setVisibility(View.VISIBLE);
                    tvMjContent.setText(item.getMyactivityProductList().get(0).getRegulationString());
                } else {
                    tvMjContent.setVisibility(View.GONE);
                }
            } else {
                tvMjContent.setVisibility(View.GONE);
            }


            //商品列表
            rv.setLayoutManager(new WrapContentLinearLayoutManager(rv.getContext()));
            rv.setAdapter(new ActListItemGoodsListAdapter(item.getMyactivityProductList()));

            // Each bind replaces the click listener with one holding the current item, so a click
            // opens the item now shown rather than one bound earlier.
            helper.itemView.setOnClickListener(new ActListItemDetailClickListener(this, item));
        } else if (helper.getItemViewType() == 1) {
            //超级单品
            //活动
            TextView tvDay = helper.getView(R.id.tv_day);
            TextView tvEndDaqte = helper.getView(R.id.tv_end_date);
            TextView tvActName = helper.getView(R.id.tv_act_name);
            RecyclerView rv = helper.getView(R.id.rv_act_item_goods);

            CircleStatusTextView tvState = helper.getView(R.id.tv_state);
            // Unlike the type 2 branch, the status is made visible before parsing, so it stays
            // visible with its previous style if parsing fails.
            try {
                tvState.setVisibility(View.VISIBLE);
                int status = Integer.parseInt(item.getActStatus());
                tvState.setStyleByStatus(status);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (item.getStartTime() != null) {
                String[] split = item.getStartTime().split("-");
                if (split.length >= 3) {
                    tvDay.setText(split[2] + "号");
                }
            }

            if (!TextUtils.isEmpty(item.getEndTime())) {
                String[] split = item.getEndTime().split("-");

                // Month and day are padded to two digits, so an end time whose parts are a year,
                // "3" and "7" becomes "03.07". Any other part count leaves tvEndDaqte unchanged.
                if (split.length == 3) {
                    String month = split[1];
                    String day = split[2];
                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                    if (day.length() == 1) {
                        day = "0" + day;
                    }

                    tvEndDaqte.setText(month + "." + day);
                }
            }

            tvActName.setText(item.getActName());
            //商品列表
            rv.setLayoutManager(new WrapContentLinearLayoutManager(rv.getContext()));
            // The nested list uses the super-discount list, not the product list that type 2 rows
            // use.
            rv.setAdapter(new ActListItemGoodsList_CJDP_Adapter(item.getSuperDiscList()));
            helper.itemView.setOnClickListener(new ActListItemOpenClickListener(this, item));
        }
    }
}
