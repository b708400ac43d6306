/*
 * Abstract presenter that pairs SearchActModel with SearchActView. searchAct takes the same
 * parameter map as the model's request.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.HashMap;

public abstract class SearchActPresenter extends BasePresenter<SearchActModel,SearchActView> {
    public abstract void searchAct(HashMap<String, String> params);
}
