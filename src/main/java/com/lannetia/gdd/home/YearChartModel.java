package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface YearChartModel  extends IBaseModel{

    /**
     * Here type is a String and ctId is an int, but YearChartView callbacks take an int type. Both
     * methods share one signature and result type.
     */
    Observable<RequestBaseBean<YearChartBean>> getYearChart(String type, int ctId, String dateStart, String dateEnd, String tradeTypeIds);

    Observable<RequestBaseBean<YearChartBean>> getMonthChart(String type, int ctId, String dateStart, String dateEnd, String tradeTypeIds);
}
