package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeModel extends IBaseModel {

    Observable<RequestBaseBean<MonthSituationBean>> getMonthSituation(int type, String date1, String date2);

    /**
     * Unlike GoodsChartModel.fetchGoodsSituation, this takes no orderBy or userType.
     */
    Observable<RequestBaseBean<GoodsSituationBean>> getGoodsSituation(int type, int companyId, String beginDate, String endDate);

    Observable<RequestBaseBean<BusinessGoodsBean>> getBusinessGoods(int type, String date1, String date2);

    /**
     * The company list comes back as UserInfoBean.Company entries inside the response wrapper.
     */
    Observable<RequestBaseBean<List<UserInfoBean.Company>>> getCompanies(int type);

}
