package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Page number and page size are Strings, so int values must be converted before calling. The
 * response wraps ChartDataBean.
 */
public interface ChartModel extends BaseModel{
    /**
     * 促销活动-二级页面-产品销售数据统计
     * @param activityId    活动Id
     * @param currentPage   当前页面
     * @param pageSize      页面尺寸
     * @param dateColumn    日期列
     */
    Observable<RequestBaseBean<ChartDataBean>> requestChartData(String activityId , String currentPage , String pageSize , String dateColumn);
}
