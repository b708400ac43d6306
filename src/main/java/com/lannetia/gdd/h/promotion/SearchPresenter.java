/*
 * Presenter for activity search. searchAct sends the query map through the SearchRepository model
 * and routes the answer to SearchActListCallback on success or to GoodsFetchErrorCallback on
 * failure, adding the subscription to disposables.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.lannetia.gdd.repository.SearchRepository;
import com.lannetia.gdd.promotion.contract.SearchActPresenter;

import java.util.HashMap;

public class SearchPresenter extends SearchActPresenter {
    @NonNull
    public static SearchPresenter create() {
        return new SearchPresenter();
    }

    @Override
    public void searchAct(HashMap<String, String> map) {
        disposables.add(model.requestSearchAct(map)
                .subscribe(new SearchActListCallback(this, view, "加载中..."), new GoodsFetchErrorCallback(this,view,"获取商品数据失败")));
    }

    @Override
    protected SearchRepository createApi() {
        return SearchRepository.newInstance();
    }
}
