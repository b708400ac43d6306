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
     * 显示当前活动类型名称
     *
     * @param actTypeName 活动类型名称
     */
    void showActTypeName(String actTypeName);

    /**
     * 显示滚动位置
     *
     * @param position 滚动开始位置
     */
    void showPosition(int position);


}
