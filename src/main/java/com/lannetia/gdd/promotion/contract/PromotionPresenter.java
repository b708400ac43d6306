/*
 * Declares the presenter for the promotion page, pairing PromotionApiModel with PromotionPageView
 * and leaving every step abstract. Its methods load and select activity ranges and sub-ranges,
 * restore their checked items, and format dates and id lists as strings. They also upload images
 * and build the parameter map that is submitted.
 */
package com.lannetia.gdd.promotion.contract;

import com.lannetia.gdd.bean.promotion.ActRangeBean;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.ui.fragment.act.signup.assist.ResultCallback;
import com.lannetia.utilslibrary.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class PromotionPresenter extends BasePresenter<PromotionApiModel, PromotionPageView> {

    public abstract void clearDates();

    public abstract void loadActRanges();

    public abstract void selectSubActRange(int position);

    public abstract void selectActObject(int position);

    public abstract void savePromotion(PromotionBean promotion);

    public abstract String formatIdList(ArrayList<Integer> rangeIds);

    public abstract String joinIdsForDisplay(ArrayList<Integer> actObjectIds);

    public abstract String formatDate(Date date, int type);

    public abstract void restoreRangeChecks();

    /**
     * The upload does not return a value. The resulting parameter map comes back to the caller
     * through the ResultCallback.
     */
    public abstract void uploadImages(List<String> pathList, Map<String, Object> params, ResultCallback<Map<String, Object>> callback);

    /**
     * Declared to throw Exception. Building the map from the two dates, the remark, the weather
     * switch and the two ad spaces can fail, so callers must catch the exception.
     */
    public abstract Map<String, Object> buildPromotionParams(String startDate, String endDate, String remark, boolean weatherSwitch, AdSpaceBean adSpaceOne, AdSpaceBean adSpaceTwo) throws Exception;

    public abstract void restoreActObjectChecks();

    public abstract List<ActRangeBean> getSubActRanges();

    public abstract List<ActRangeBean> getActRanges();

}
