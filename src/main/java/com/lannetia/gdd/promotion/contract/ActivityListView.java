/*
 * Receives results for the activity list screen. showActivityList gets the response bean together
 * with the parameter map the list was requested with.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.HashMap;

public interface ActivityListView extends BaseView {
    void showActivityList(ReqActListBean bean , HashMap<String , String> params);

    void showActivityType(ReqActTypeBean bean);
}
