package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * All four arguments are Strings, matching ChartModel.requestChartData one for one.
 */
public abstract class ChartPresenter extends BasePresenter<ChartModel,ChartView>{
    /**
     * 促销活动-二级页面-产品销售数据统计
     * @param activityId    活动Id
     * @param currentPage   当前页面
     * @param pageSize      页面尺寸
     * @param dateColumn    日期列
     */
    public abstract void loadChartData(String startDate , String endDate , String changjia , String companyId);
}
