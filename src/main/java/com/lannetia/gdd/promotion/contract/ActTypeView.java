package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

/**
 * The view gets only a full list, a type name or a scroll start position. There is no per-item
 * update.
 */
public interface ActTypeView extends BaseView {
    /**
     * 显示活动类型列表
     *
     * @param actTypeList 活动类型列表
     */
    void showActTypes(List<ActTypeBean> actTypeList);

    /**
     * 显示总折扣率
     *
     * @param discountRate 总折扣率
     */
    void showDiscountRate(String discountRate);

    /**
     * 打开商品选择
     *
     * @param limit 可选商品数量
     */
    void showGoodsPicker(int limit);


}
