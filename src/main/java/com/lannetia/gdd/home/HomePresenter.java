package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class HomePresenter extends BasePresenter<HomeModel, HomeView> {
    public abstract void loadBusinessGoods(int id, String provinceId, String usercode);

    public abstract void loadCompanies(int id);

    /**
     * provinceId comes before usercode. Both are Strings, so swapping them still compiles.
     */
    public abstract void loadGoodsSituation(int id, int type, String provinceId, String usercode);

    public abstract void loadMonthSituation(int id, String provinceId, String usercode);

}
