package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * All four values are Strings. The response wraps ChartDataBean.
 */
public interface ChartModel extends BaseModel{
    /**
     * 促销活动-二级页面-产品销售数据统计
     * @param startDate     开始日期
     * @param endDate       结束日期
     * @param changjia      厂家
     * @param companyId     公司Id
     */
    Observable<RequestBaseBean<ChartDataBean>> requestChartData(String startDate , String endDate , String changjia , String companyId);
}
