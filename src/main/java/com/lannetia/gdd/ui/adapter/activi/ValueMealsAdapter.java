/*
 * Nested list adapter for the goods inside a combo-package group, filled by the parent adapter
 * with the group's goods list. Each row shows name, spec, package quantity and price, with the
 * quantity field disabled.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.util.List;

public class ValueMealsAdapter extends BaseQuickAdapter<FormLevel3,BaseViewHolder> {

    public ValueMealsAdapter(int layoutResId, @Nullable List<FormLevel3> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, FormLevel3 item) {
        TextView tgName,tvSpec,tvPrice;
        EditText specNum;
        tgName = helper.getView(R.id.tv_tc_goods_name);
        tvSpec = helper.getView(R.id.tv_tc_goods_spec);
        specNum = helper.getView(R.id.tv_tc_goods_num);
        specNum.setEnabled(false);
        tvPrice = helper.getView(R.id.tv_tc_goods_price);
        // Rows whose item is not a GoodsBean get no text set.
        if (item instanceof GoodsBean){
            GoodsBean bean = (GoodsBean)item;
            tgName.setText(bean.getGoodsName());
            tvSpec.setText(bean.getSpec());
            // A package quantity of 0 or less shows as empty text, while the price is formatted
            // whatever its value.
            specNum.setText(bean.getPackageNum()>0?String.valueOf(bean.getPackageNum()):"");
            tvPrice.setText(NumberFormatUtil.formatTwoDecimals(bean.getPrice()));
        }
    }
}
