/*
 * Success subscriber for HomeStatsPresenter.loadCompanies. It sends the company list to the view,
 * and on a non-success error code it puts the view into its loading state, as the paired
 * CompanyListErrorObserver does.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

import java.util.List;

class CompanyListObserver extends ResponseSubscriber<RequestBaseBean<List<UserInfoBean.Company>>> {

    final HomeStatsPresenter presenter;

    CompanyListObserver(HomeStatsPresenter presenter, LoadingView loadingView) {
        super(loadingView);
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {
        // super.onErrorCode is not called, so the inherited error-code handling is replaced
        // entirely.
        presenter.view.showLoading();
    }

    @Override
    public void onSuccess(RequestBaseBean<List<UserInfoBean.Company>> bean) {
        // The full wrapper goes to showCompanies unchanged, so an empty or null result reaches the
        // view as it is.
        presenter.view.showCompanies(bean);
    }
}
