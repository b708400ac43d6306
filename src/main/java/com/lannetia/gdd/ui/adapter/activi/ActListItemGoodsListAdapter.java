/*
 * Binds the products of one activity: the name with a quantity suffix, the spec, and, on the first
 * product only, the end date and prices. Numeric strings from the bean go through pareDouble,
 * which falls back to 0, so bad numbers display as zero instead of throwing.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.util.List;

public class ActListItemGoodsListAdapter extends BaseQuickAdapter<ActBean.ProductBean, BaseViewHolder> {
    public ActListItemGoodsListAdapter(@Nullable List<ActBean.ProductBean> data) {
        super(R.layout.item_act_list_goods_list_1line, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActBean.ProductBean item) {
        TextView tvName = helper.getView(R.id.tv_goods_name);
        TextView tvSpec = helper.getView(R.id.tv_goods_spec);
        TextView tvCurPrice = helper.getView(R.id.tv_goods_current_price);
        TextView tvOriPrice = helper.getView(R.id.tv_goods_original_price);
        TextView tvEndDate = helper.getView(R.id.tv_end_date);

        tvSpec.setText(item.getProductSpe());

        // Quantity is parsed and then truncated, so "12.0" gives 12 and a name "Tea" becomes
        // "Teax12". A zero, empty or unparseable quantity shows the bare name.
        int actTotalCount = (int) pareDouble(item.getTotalQuantity());
        String content = null;
        if (actTotalCount == 0) {
            content = item.getProductName();
        } else {
            content = item.getProductName() + "x" + actTotalCount;
        }
        SpannableString spannableString = new SpannableString(content);
        // The span starts where the product name ends, so only a suffix such as "x12" gets the
        // text_color_999999 color; with no suffix the span is empty.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_999999)), item.getProductName().length(), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvName.setText(spannableString);

        if (item.getEndTime() != null) {
            // No padding is applied here, unlike the CJDP row: parts "03" and "07" show as
            // "03.07", but "3" and "7" show as "3.7".
            String[] dateArr = item.getEndTime().split("-");
            if (dateArr.length >= 3) {
                //xxxx-xx-xx 只要月-日
                tvEndDate.setText(dateArr[1] + "." + dateArr[2]);// 取xx.xx
            }
        }

        // getAdapterPosition is the position within this nested list, so only the activity's first
        // product shows the end date and prices. INVISIBLE keeps the other rows aligned.
        if (helper.getAdapterPosition() == 0) {
            //只展示第一个商品的截止日期
            tvEndDate.setVisibility(View.VISIBLE);
        } else {
            tvEndDate.setVisibility(View.INVISIBLE);
        }


        if (helper.getAdapterPosition() == 0) {
            //只展示第一个商品的价格
            tvCurPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setVisibility(View.VISIBLE);
            List<ActBean.ProductBean.Price> appActpriceList = item.getAppActpriceList();
            if (appActpriceList != null && appActpriceList.size() > 0) {
                // Type "2" shows ybmPrice as the current price and hides the original. Other types
                // show actPrice as current and ybmPrice struck through.
                if ("2".equals(item.getActType())) {
                    tvCurPrice.setText(NumberFormatUtil.formatTwoDecimals(pareDouble(appActpriceList.get(0).getYbmPrice())));//使用单价
                    tvOriPrice.setVisibility(View.INVISIBLE);
                } else {
                    tvCurPrice.setText(NumberFormatUtil.formatTwoDecimals(pareDouble(appActpriceList.get(0).getActPrice())));//使用活动单价
                    tvOriPrice.setText(NumberFormatUtil.formatTwoDecimals(pareDouble(appActpriceList.get(0).getYbmPrice())));
                    // The strike flag is OR'ed onto the paint's existing flags so the other paint
                    // flags are kept.
                    tvOriPrice.getPaint().setFlags(tvOriPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOriPrice.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //只展示第一个商品的价格
            tvCurPrice.setVisibility(View.INVISIBLE);
            tvOriPrice.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Returns 0.0 for null, empty or unparseable input, printing the stack trace in the last case.
     */
    private double pareDouble(String str) {
        double v = 0.0;
        if (TextUtils.isEmpty(str)) {
            return v;
        }

        try {
            v = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
