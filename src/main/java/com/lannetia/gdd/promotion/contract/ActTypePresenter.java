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

    public abstract void loadActTypes();

    public abstract void showToast(String message);

    public abstract MultiItemEntity getItemByPosition(int typePosition, int childPosition);

    public abstract void updateItemStatus(int typePosition, int childPosition, int selectStatus);

    public abstract ActTypeBean getCurrentActType();

    public abstract void refreshList();

    public abstract List<MultiItemEntity> getItems();

    public abstract int getItemCount();

    public abstract int getSelectedCount();

    public abstract Activity getActivity();

    /**
     * Takes a map and returns one. It is declared to throw Exception, so callers must catch or
     * propagate it.
     */
    public abstract Map<String, Object> buildActTypeParams(Map<String, Object> map) throws Exception;

    public abstract ActTypeBean convertActType(ActTypeBean actType);

    /**
     * Argument order is child, then parent. This is the reverse of getItemByPosition and
     * updateItemStatus, which take the type position first.
     */
    public abstract MultiItemEntity getMultiItem(int position, int parentPosition);
}
