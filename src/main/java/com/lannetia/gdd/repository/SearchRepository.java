/*
 * Searches activities by forwarding a parameter map to ApiService.searchActivity through a
 * RetrofitFactory service, with the Observable composed by RxSchedulers.ioToMain. newInstance
 * returns a new repository on every call.
 */
package com.lannetia.gdd.repository;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.promotion.SearchModelBean;
import com.lannetia.gdd.promotion.contract.SearchActModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class SearchRepository extends BaseModel implements SearchActModel {
    @NonNull
    public static SearchRepository newInstance() {
        return new SearchRepository();
    }

    @Override
    public Observable<RequestBaseBean<SearchModelBean>> requestSearchAct(HashMap<String, String> map) {
        String baseUrl = "https://api.example/app/";
        return RetrofitFactory.createService(ApiService.class, baseUrl).searchActivity(map).compose(RxSchedulers.ioToMain());
    }
}
