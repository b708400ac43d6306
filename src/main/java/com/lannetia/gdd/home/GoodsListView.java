/*
 * View callbacks for a list of GoodsBean: success receives the list, while the error callback
 * carries no details.
 */
package com.lannetia.gdd.home;

import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.utilslibrary.mvp.LoadingView;

import java.util.List;

public interface GoodsListView extends LoadingView {
    /**
     * 获取商品成功
     */
    void onGetDataSuccess(List<GoodsBean> goodsBeans);

    /**
     * 获取商品失败
     */
    void onGetDataError();
}
