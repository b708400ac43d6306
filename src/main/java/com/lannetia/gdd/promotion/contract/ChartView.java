/*
 * Receives the chart rows as a list of ChartDataBean's nested ChartListBean entries, not the whole
 * response bean.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

public interface ChartView extends BaseView{
    void showChartList(List<ChartDataBean.ChartListBean> chartListBeen);

}
