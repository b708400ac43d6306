/*
 * Activity-based view that receives the search result bean on success, or an onFailure call that
 * carries no details.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.SearchModelBean;
import com.lannetia.utilslibrary.mvp.BaseActivityView;

public interface SearchActView extends BaseActivityView {
    void requestGetActListSuccess(SearchModelBean searchModelBean);
    void onFailure();
}
