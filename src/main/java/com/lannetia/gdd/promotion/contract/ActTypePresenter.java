/*
 * Declares the presenter side of an activity-type screen, pairing PromotionApiModel with
 * ActTypeView through BasePresenter and leaving every operation abstract. The methods cover the
 * bound PromotionBean, a list of multi-type items addressed by a type and an index, the goods
 * position and type, and turning that state into a request map.
 */
package com.lannetia.gdd.promotion.contract;

import android.app.Activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.ActTypeBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public abstract class ActTypePresenter extends BasePresenter<PromotionApiModel, ActTypeView> {

    public abstract PromotionBean getPromotion();

    public abstract void bindPromotion(PromotionBean promotion);

    public abstract void updateDiscountRate();

    public abstract void showToast(String message);

    public abstract MultiItemEntity getItemByPosition(int type, int index);

    public abstract void pickGoods(int position, int type, int limit);

    public abstract ActTypeBean addPromotionActType();

    public abstract void loadSubActTypes();

    public abstract List<MultiItemEntity> getItems();

    public abstract int getGoodsType();

    public abstract int getGoodsPosition();

    public abstract Activity getActivity();

    /**
     * Declared to throw Exception, so any caller must handle a failure while the parameter map is
     * being built.
     */
    public abstract Map<String, Object> buildActTypeParams(Map<String, Object> map) throws Exception;

    public abstract ActTypeBean addSubActType(ActTypeBean actType);

    /**
     * Argument order is type, then position, as in getItemByPosition.
     */
    public abstract MultiItemEntity getMultiItem(int type, int position);
}
