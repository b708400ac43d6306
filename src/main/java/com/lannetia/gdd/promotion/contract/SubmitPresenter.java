/*
 * Abstract presenter that pairs PromotionApiModel with PromotionSubmitView. submitForm takes a map
 * of object values, while the model's submit call takes a JSON string.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.Map;

public abstract class SubmitPresenter extends BasePresenter<PromotionApiModel, PromotionSubmitView> {

    /**
     * 表单提交
     *
     * @param params 提交的参数
     */
    public abstract void submitForm(Map<String, Object> params);

}
