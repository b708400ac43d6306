/*
 * Draws a bar list of goods, each bar scaled against the largest value in the list given to the
 * constructor: sales amount when chartType is 1, client count when it is 2. The maxima are
 * computed only in the constructor, so the scale stays fixed for the adapter's life.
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

public class GoodsChartAdapter extends BaseQuickAdapter<GoodsSituationBean.GoodsInfo, BaseViewHolder> {

    private Double maxTaxAmount;
    private Integer maxClientNum;
    private int chartType = 1;

    public GoodsChartAdapter(int layoutResId, @Nullable List<GoodsSituationBean.GoodsInfo> data, int chartType) {
        super(layoutResId, data);
        // With null data the maxima stay null and chartType keeps its default of 1. A non-null
        // list must hold at least one item, since Collections.max throws on an empty one.
        if (data == null) {
            return;
        }
        this.chartType = chartType;
        List<Double> taxAmountList = new ArrayList<>();
        List<Integer> clientNumList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            taxAmountList.add(data.get(i).getTaxAmount());
            clientNumList.add(data.get(i).getClientNum());
        }
        maxTaxAmount = Collections.max(taxAmountList);
        maxClientNum = Collections.max(clientNumList);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSituationBean.GoodsInfo item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        switch (chartType) {
            case 1:
                // Share of the maximum as a whole percent, truncated by the int cast: 30 of a 200
                // maximum gives 15. Anything at or below 5, such as 8 of 200 giving 4, is drawn as
                // 5 so small bars stay visible.
                int proportion = (int) (100 * (item.getTaxAmount() / maxTaxAmount));
                if (proportion <= 5) {
                    helper.setProgress(R.id.pg_goods_proportion, 5);
                } else {
                    helper.setProgress(R.id.pg_goods_proportion, proportion);
                }
                helper.setText(R.id.tv_sales_or_shop, NumberFormatUtil.formatTwoDecimals(item.getTaxAmount()));
                break;
            case 2:
                // Both operands are widened to double so the division is not integer division: 3
                // of 40 gives 7.5, truncated to 7.
                int progressPercent = (int) (100 * ((double) item.getClientNum() / (double) maxClientNum));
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
