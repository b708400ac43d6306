package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class YearChartPresenter extends BasePresenter<YearChartModel,YearChartView> {
    /**
     * The parameters follow YearChartModel in the same order, with type as a String.
     */
    public abstract void loadYearChart(String type, int ctId, String startDate, String endDate, String tradeTypeIds);

    public abstract  void loadMonthChart(String type, int ctId, String startDate, String endDate, String tradeTypeIds);
}
