/*
 * Captures the generic List<ActRangeBean> type for Gson; the constructor keeps the
 * PromotionApiImpl that creates it.
 */
package com.lannetia.gdd.api.promotion;

import com.google.gson.reflect.TypeToken;
import com.lannetia.gdd.bean.promotion.ActRangeBean;

import java.util.List;

class ActRangeListType extends TypeToken<List<ActRangeBean>> {
    final PromotionApiImpl api;

    ActRangeListType(PromotionApiImpl api) {
        this.api = api;
    }
}
