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
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.util.List;

/**
 * 多品满减、打包满件 商品列表
 */
public class ActListItem_DPMJ_DBMJ_ProductAdapter extends BaseQuickAdapter<ActBean.ProductBean, BaseViewHolder> {

    public ActListItem_DPMJ_DBMJ_ProductAdapter(@Nullable List<ActBean.ProductBean> data) {
        super(R.layout.item_dpmj_and_dbmj_product_1line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActBean.ProductBean item) {
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGoodsCurrentPrice = helper.getView(R.id.tv_goods_current_price);
        TextView tvGoodsSpec = helper.getView(R.id.tv_goods_spec);

        // The cast truncates: "3.9" yields 3, and a blank or bad value yields 0, which shows the
        // name alone.
        int totalQuantity = (int) toDouble(item.getTotalQuantity());
        String goodsName = "";

        if (totalQuantity == 0) {
            goodsName = item.getProductName();
        } else {
            // For name "Aspirin" and quantity 3 the text becomes "Aspirinx3".
            goodsName = item.getProductName() + "x" + totalQuantity;
        }

        final SpannableString truthPs = new SpannableString(goodsName);
        ForegroundColorSpan truthFcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_999999));//字体颜色
        // The span runs from the end of the bare name to the end of the text, so only "x3"
        // (indexes 7 to 9) is grey. Without a suffix the range is empty.
        truthPs.setSpan(truthFcs, item.getProductName().length(), goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoodsName.setText(truthPs);  //  商品名称

        // The price field shows the ybm price of the product's first price entry, formatted to two
        // decimals.
        tvGoodsCurrentPrice.setText(NumberFormatUtil.formatTwoDecimals(toDouble(item.getAppActpriceList().get(0).getYbmPrice())));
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
            // On a parse failure the stack trace is printed and the method returns 0.
            a = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }
}
