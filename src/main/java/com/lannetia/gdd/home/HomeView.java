/*
 * Callbacks that HomePresenter drives with HomeModel results. The four show methods receive the
 * full RequestBaseBean rather than its unwrapped payload, so the view handles the envelope itself.
 */
package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.mvp.BaseView;
import com.lannetia.utilslibrary.mvp.LoadingView;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import java.util.List;

public interface HomeView extends BaseView, LoadingView {
    void showMonthSituation(RequestBaseBean<MonthSituationBean> monthSituationBean);

    /**
     * Unlike the other show methods, this one also takes an int type beside the result.
     */
    void showGoodsSituation(RequestBaseBean<GoodsSituationBean> goodsSituationBean, int type);

    void showBusinessGoods(RequestBaseBean<BusinessGoodsBean> businessGoodsBean);

    void showCompanies(RequestBaseBean<List<UserInfoBean.Company>> names);

    void showLoading();

    void hideLoading();

    /**
     * Takes no argument, so the view learns only that no data is available and not why.
     */
    void showNoData();
}
