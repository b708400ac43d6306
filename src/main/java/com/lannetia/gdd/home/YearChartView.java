/*
 * View callbacks for year and month chart data. Each success passes an int type and a list of
 * YearChartBean.Info, and each failure carries no details.
 */
package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

import java.util.List;

public interface YearChartView extends LoadingView {
    void requestYearChartDataSuccess(int type, List<YearChartBean.Info> yearChartBeans);
    void requestMonthChartDataSuccess(int type, List<YearChartBean.Info> yearChartBeans);
    void requestYearChartDataFailure();
    void requestMonthChartDataFailure();

}
