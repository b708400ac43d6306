/*
 * Home statistics presenter that fetches business goods, goods situation, month situation and the
 * company list through HomeSituationApiImpl. Each load method follows the same pattern: it checks
 * that a view and a model are present, subscribes a package-local success observer and error
 * observer bound to this presenter, and adds the subscription to disposables. The four requests
 * are independent, so they can be called in any order.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.HomeSituationApiImpl;
import com.lannetia.gdd.home.HomeModel;
import com.lannetia.gdd.home.HomePresenter;

public class HomeStatsPresenter extends HomePresenter {
    @Override
    public void loadBusinessGoods(int id, String provinceId, String usercode) {
        // Skips the request when the view or model is absent.
        if (view != null && model != null) {
            // The error observer gets a fixed tip string, while the success observer gets only the
            // view as its loading view.
            disposables.add(model.getBusinessGoods(id, provinceId, usercode)
                            .subscribe(
                                    new BusinessGoodsObserver(this, view),
                                    new BusinessGoodsErrorObserver(this, view, "无法获取经营商品")));
        }
    }

    @Override
    protected HomeModel createModel() {
        return new HomeSituationApiImpl();
    }

    @Override
    public void loadGoodsSituation(int id, final int type, String provinceId, String usercode) {
        if (view != null && model != null) {
            // type goes to the model and to GoodsSituationObserver, which passes it back as the
            // index on success.
            disposables.add(model.getGoodsSituation(id, type, provinceId, usercode)
                            .subscribe(
                                    new GoodsSituationObserver(this, view, type),
                                    new GoodsSituationErrorObserver(this, view, "无法获取商品概况数据")));
        }
    }

    @Override
    public void loadMonthSituation(int id, String provinceId, String usercode) {
        if (view != null && model != null) {
            // Month-situation failures end with hideLoading, from both the error observer and an
            // error code in the success observer.
            disposables.add(model.getMonthSituation(id, provinceId, usercode)
                            .subscribe(
                                    new MonthSituationObserver(this, view),
                                    new MonthSituationErrorObserver(this, view, "无法获取本月概况数据")));
        }
    }

    @Override
    public void loadCompanies(int id) {
        if (view != null && model != null) {
            // Only id is sent; the company list does not take provinceId or usercode, unlike the
            // other three requests.
            disposables.add(model.getCompanies(id)
                            .subscribe(
                                    new CompanyListObserver(this, view),
                                    new CompanyListErrorObserver(this, view, "无法获取分公司信息")));
        }
    }
}
