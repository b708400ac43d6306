/*
 * Declares the home package's model calls: month situation, goods situation, business goods and a
 * company list. Each result is an Observable of a RequestBaseBean, and HomePresenter binds this
 * model to HomeView.
 */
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

    Observable<RequestBaseBean<MonthSituationBean>> getMonthSituation(int id, String provinceId, String usercode);

    /**
     * Unlike GoodsChartModel.fetchGoodsSituation, this takes no month or year.
     */
    Observable<RequestBaseBean<GoodsSituationBean>> getGoodsSituation(int id, int type, String provinceId, String usercode);

    Observable<RequestBaseBean<BusinessGoodsBean>> getBusinessGoods(int id, String provinceId, String usercode);

    /**
     * Only this call takes the int id alone, with no province id or usercode. Its payload is a
     * list of UserInfoBean.Company rather than a single bean.
     */
    Observable<RequestBaseBean<List<UserInfoBean.Company>>> getCompanies(int id);

}
