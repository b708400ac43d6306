package com.lannetia.gdd.ui.adapter.activi;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.gdd.ui.adapter.WrapContentLinearLayoutManager;
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.util.List;

/**
 * Binds SuperDiscBean rows in one of three layouts picked by ActListItemGoodsTypeDelegate. Types 1
 * and 3 host a nested product list, and type 2 shows the first product inline.
 */
public class ActListItemGoodsList_CJDP_Adapter extends BaseQuickAdapter<ActBean.SuperDiscBean, BaseViewHolder> {

    public ActListItemGoodsList_CJDP_Adapter(@Nullable List<ActBean.SuperDiscBean> datas) {
        super(datas);
        // 设置多布局
        setMultiTypeDelegate(new ActListItemGoodsTypeDelegate(this));
        // View type ids must match what the delegate returns: 1 for the rule-text layout, 2 for
        // the single inline product and 3 for the package layout.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_act_list_dpmj_and_dbmj)
                .registerItemType(2, R.layout.item_act_list_dptj_and_msx)
                .registerItemType(3, R.layout.item_act_list_cztc);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActBean.SuperDiscBean item) {
        // Each type looks up only the view ids of its own layout, so a branch must never read a
        // view that belongs to another layout.
        if (helper.getItemViewType() == 1) {
            RecyclerView rvProduct = helper.getView(R.id.rv_product);
            TextView tvType = helper.getView(R.id.tv_type);

            TextView tvMjContent = helper.getView(R.id.tv_mj_content);

            final List<ActBean.ProductBean> myactivityProductList = item.getMyactivityProductList();
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // keeps the previous item's products.
            rvProduct.setLayoutManager(new WrapContentLinearLayoutManager(rvProduct.getContext()));
            rvProduct.setAdapter(new ActListItem_DPMJ_DBMJ_ProductAdapter(myactivityProductList));

            // Every branch writes the same two-line title, and its newline keeps the suffix on its
            // own line.
            tvType.setText(item.getActName() + "\n（子）");

            // Act type "6" takes its rule text from the item. Other types use the first product's
            // regulation text, and clear the text when the list is null or empty.
            if ("6".equals(item.getActType())) { //6 打包满件
                tvMjContent.setText(item.getSbplString());
            } else {
                if (myactivityProductList != null && myactivityProductList.size() > 0) {
                    tvMjContent.setText(myactivityProductList.get(0).getRegulationString());
                } else {
                    tvMjContent.setText("");
                }
            }

        } else if (helper.getItemViewType() == 2) {
            TextView tvType = helper.getView(R.id.tv_type);

            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvGoodsCurrentPrice = helper.getView(R.id.tv_goods_current_price);
            TextView tvGoodsOriginalPrice = helper.getView(R.id.tv_goods_original_price);
            TextView tvGoodsSpec = helper.getView(R.id.tv_goods_spec);

            final List<ActBean.ProductBean> myactivityProductList = item.getMyactivityProductList();

            if (myactivityProductList != null && myactivityProductList.size() > 0) {
                // The quantity is truncated to an int, so "2.7" shows as 2, and null, empty or
                // unparsable text gives 0.
                int totalQuantity = (int) toDouble(myactivityProductList.get(0).getTotalQuantity());
                String goodsName = "";

                // A zero quantity drops the suffix, for example "Aspirin", while 3 gives
                // "Aspirinx3".
                if (totalQuantity == 0) {
                    goodsName = myactivityProductList.get(0).getProductName();
                } else {
                    goodsName = myactivityProductList.get(0).getProductName() + "x" + totalQuantity;
                }

                final SpannableString truthPs = new SpannableString(goodsName);
                ForegroundColorSpan truthFcs = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_color_999999));//字体颜色
                // The span starts where the bare name ends, so only the "x3" suffix turns grey:
                // for "Aspirinx3" it covers indexes 7 to 9. With no suffix, start equals end and
                // nothing is coloured.
                truthPs.setSpan(truthFcs, myactivityProductList.get(0).getProductName().length(), goodsName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvGoodsName.setText(truthPs);  //  商品名称
                tvGoodsCurrentPrice.setText(NumberFormatUtil.formatTwoDecimals(toDouble(myactivityProductList.get(0).getAppActpriceList().get(0).getActPrice())));
                tvGoodsOriginalPrice.setText(NumberFormatUtil.formatTwoDecimals(toDouble(myactivityProductList.get(0).getAppActpriceList().get(0).getYbmPrice())));
                // Strike-through is added to the paint's flags, keeping the others.
                tvGoodsOriginalPrice.getPaint().setFlags(tvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  // 画中划线
                tvGoodsSpec.setText(myactivityProductList.get(0).getProductSpe());
            }
            // The title is set even when the product list is null or empty, but the name, price
            // and spec fields are then left untouched.
            tvType.setText(item.getActName() + "\n（子）");
        } else if (helper.getItemViewType() == 3) {
            RecyclerView rvProduct = helper.getView(R.id.rv_product);
            TextView tvType = helper.getView(R.id.tv_type);

            TextView tvGoodsCurrentPrice = helper.getView(R.id.tv_goods_current_price);
            TextView tvGoodsOriginalPrice = helper.getView(R.id.tv_goods_original_price);

            final List<ActBean.ProductBean> myactivityProductList = item.getMyactivityProductList();
            rvProduct.setLayoutManager(new WrapContentLinearLayoutManager(rvProduct.getContext()));
            rvProduct.setAdapter(new ActListItem_CZTC_ProductAdapter(myactivityProductList));

            if (myactivityProductList != null && myactivityProductList.size() > 0) {
                // As in type 2, the row shows the first product's first price entry rather than a
                // total over the package.
                tvGoodsCurrentPrice.setText(NumberFormatUtil.formatTwoDecimals(toDouble(myactivityProductList.get(0).getAppActpriceList().get(0).getActPrice())));
                tvGoodsOriginalPrice.setText(NumberFormatUtil.formatTwoDecimals(toDouble(myactivityProductList.get(0).getAppActpriceList().get(0).getYbmPrice())));
                tvGoodsOriginalPrice.getPaint().setFlags(tvGoodsOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  // 画中划线
            }

            tvType.setText(item.getActName() + "\n（子）");
        }

        // Not every layout is guaranteed to hold view_line, so the lookup is null-checked and
        // wrapped so a failure there cannot stop the bind.
        try {
            View lineView = helper.getView(R.id.view_line);
            if (lineView != null) {
                // INVISIBLE rather than GONE hides the divider under the last row while keeping
                // its space. Both states are set because rows are recycled.
                if ((helper.getAdapterPosition()) == (getItemCount() - 1)) {
                    lineView.setVisibility(View.INVISIBLE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * String转double
     */
    private double toDouble(String str) {
        // Null or empty text returns 0 without attempting a parse.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        double a = 0;
        try {
            // Unparsable text logs a stack trace and falls through to return 0.
            a = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return a;
    }
}
