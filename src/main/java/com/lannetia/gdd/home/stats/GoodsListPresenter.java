/*
 * Presenter that loads a goods list from a parameter map. It builds the request directly from
 * RetrofitFactory and ApiService, applies the shared schedulers, and subscribes a
 * GoodsListObserver and a GoodsListErrorObserver. The subscription is kept in disposables with the
 * presenter's other subscriptions.
 */
package com.lannetia.gdd.home.stats;

import com.lannetia.gdd.api.home.HomeApiImpl;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.home.GoodsListView;
import com.lannetia.gdd.home.HomeBaseModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;

public class GoodsListPresenter extends BasePresenter<HomeBaseModel, GoodsListView> {

    /**
     * Static factory; each call returns a new presenter with no shared state.
     */
    public static GoodsListPresenter create() {
        return new GoodsListPresenter();
    }

    @Override
    protected HomeApiImpl createModel() {
        // Supplies the model for BasePresenter; loadGoodsList checks that it is non-null but
        // builds its request without it.
        return HomeApiImpl.create();
    }

    /**
     * 加载商品列表
     */
    public void loadGoodsList(HashMap<String, String> params) {
        // Both view and model must be present, or the call does nothing and no subscription is
        // added.
        if (view != null && model != null) {
            disposables.add(buildGoodsListRequest(params)
                    .subscribe(new GoodsListObserver(this, view),
                            new GoodsListErrorObserver(this, view)));
        }
    }

    /**
     * The params map is passed to getGoodsList unchanged, so the caller decides every query key
     * and value.
     */
    private io.reactivex.Observable<RequestBaseBean<List<GoodsBean>>> buildGoodsListRequest(HashMap<String, String> params) {
        // compose adds RxSchedulers.applySchedulers to the Observable before it is returned, so
        // callers receive a stream that already has its scheduling set.
        return RetrofitFactory
                .createService(ApiService.class, "https://supply.vendor.example/app/")
                .getGoodsList(params)
                .compose(RxSchedulers.applySchedulers());
    }
}
