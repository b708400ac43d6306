package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class YearChartPresenter extends BasePresenter<YearChartModel,YearChartView> {
    /**
     * The parameters follow YearChartModel in the same order, with id as a String.
     */
    public abstract void loadYearChart(String id, int type, String year, String provinceId, String usercode);

    public abstract  void loadMonthChart(String id, int type, String month, String provinceId, String usercode);
}
