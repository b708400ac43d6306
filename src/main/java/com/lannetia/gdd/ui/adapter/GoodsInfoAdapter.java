/*
 * Renders goods rows with a name, a progress bar sized against the list maximum, and a value
 * label. chartType 1 uses sales amount formatted to two decimals and chartType 2 uses client
 * count. The maxima are taken once in the constructor from the list it receives.
 */
package com.lannetia.gdd.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.utilslibrary.util.NumberFormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsSituationBean.GoodsInfo, BaseViewHolder> {
    private Double maxTaxAmount;
    private Integer maxClientNum;
    private int chartType = 1;

    public GoodsInfoAdapter(int layoutResId, @Nullable List<GoodsSituationBean.GoodsInfo> data, int chartType) {
        super(layoutResId, data);
        // Returning early leaves both maxima null and chartType at 1. A non-null list must hold at
        // least one item, or Collections.max throws NoSuchElementException.
        if (data == null) {
            return;
        }
        List<Double> taxAmountList = new ArrayList<>();
        List<Integer> clientNumList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            taxAmountList.add(data.get(i).getTaxAmount());
            clientNumList.add(data.get(i).getClientNum());
        }
        maxTaxAmount = Collections.max(taxAmountList);
        maxClientNum = Collections.max(clientNumList);
        this.chartType = chartType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSituationBean.GoodsInfo item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        int proportion;
        int progressPercent;
        // A chartType other than 1 or 2 matches no case, leaving the bar and value label as the
        // layout or a recycled row left them.
        switch (chartType) {
            case 1:
                // Integer percent of the largest sales amount: 199.5 of 300 gives 66.5, cut to 66.
                // Results of 5 or less are raised to 5.
                proportion = (int) (100 * (item.getTaxAmount() / maxTaxAmount));
                if (proportion <= 5) {
                    helper.setProgress(R.id.pg_goods_proportion, 5);
                } else {
                    helper.setProgress(R.id.pg_goods_proportion, proportion);
                }
                helper.setText(R.id.tv_sales_or_shop, NumberFormatUtil.formatTwoDecimals(item.getTaxAmount()));
                break;
            case 2:
                // Client counts are cast to double before dividing, so 1 of 3 gives 33 rather than
                // 0.
                progressPercent = (int) (100 * ((double) item.getClientNum() / (double) maxClientNum));
                if (progressPercent <= 5) {
                    helper.setProgress(R.id.pg_goods_proportion, 5);
                } else {
                    helper.setProgress(R.id.pg_goods_proportion, progressPercent);
                }
                helper.setText(R.id.tv_sales_or_shop, String.valueOf(item.getClientNum()));
                break;
        }
    }
}
