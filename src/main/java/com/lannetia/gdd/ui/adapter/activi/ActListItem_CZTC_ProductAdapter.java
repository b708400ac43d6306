package com.lannetia.gdd.ui.adapter.activi;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActBean;

import java.util.List;

/**
 * 超值套餐 商品列表
 */
public class ActListItem_CZTC_ProductAdapter extends BaseQuickAdapter<ActBean.ProductBean, BaseViewHolder> {

    public ActListItem_CZTC_ProductAdapter(@Nullable List<ActBean.ProductBean> data) {
        super(R.layout.item_cztc_product_1line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActBean.ProductBean item) {
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsSpec = helper.getView(R.id.tv_goods_spec);

        int totalQuantity = (int) toDouble(item.getTotalQuantity());

        // The number comes from the adapter position plus one, so the first row reads "1.Aspirin".
        String indexedName = (helper.getAdapterPosition() + 1) + "." + item.getProductName();
        String goodsName;

        // With quantity 0 the name stays "1.Aspirin", and with 2 it becomes "1.Aspirinx2".
        if (totalQuantity == 0) {
            goodsName = indexedName;
        } else {
            goodsName = indexedName + "x" + totalQuantity;
        }

        final SpannableString truthPs = new SpannableString(goodsName);
        ForegroundColorSpan truthFcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_999999));//字体颜色
        // Starting the grey span at the indexed name's length colours only the "x2" suffix. With
        // no suffix the span is empty.
        truthPs.setSpan(truthFcs, indexedName.length(), goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(truthPs);  //  商品名称

        tvGoodsSpec.setText(item.getProductSpe());
    }

    /**
     * String转double
     */
    private double toDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        double a = 0;
        try {
            a = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }
}
