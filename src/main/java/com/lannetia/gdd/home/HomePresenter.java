package com.lannetia.gdd.home;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class HomePresenter extends BasePresenter<HomeModel, HomeView> {
    public abstract void loadBusinessGoods(int type, String date1, String date2);

    public abstract void loadCompanies(int type);

    /**
     * beginDince comes before endSince. Both are Strings, so swapping them still compiles.
     */
    public abstract void loadGoodsSituation(int type, int companyId, String beginDince, String endSince);

    public abstract void loadMonthSituation(int type, String date1, String date2);

}
