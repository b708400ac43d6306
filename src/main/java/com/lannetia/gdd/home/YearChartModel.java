package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface YearChartModel  extends IBaseModel{

    /**
     * Here id is a String and type is an int, as YearChartView callbacks take an int type. Both
     * methods share one signature and result type.
     */
    Observable<RequestBaseBean<YearChartBean>> getYearChart(String id, int type, String year, String provinceId, String usercode);

    Observable<RequestBaseBean<YearChartBean>> getMonthChart(String id, int type, String month, String provinceId, String usercode);
}
