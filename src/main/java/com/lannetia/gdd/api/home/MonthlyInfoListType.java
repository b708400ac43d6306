/*
 * Captures the generic List<MonthSituationBean.MonthlyInfo> type for Gson; the constructor just
 * keeps the HomeSituationApiImpl that creates it.
 */
package com.lannetia.gdd.api.home;

import com.google.gson.reflect.TypeToken;
import com.lannetia.gdd.bean.home.MonthSituationBean;

import java.util.List;

class MonthlyInfoListType extends TypeToken<List<MonthSituationBean.MonthlyInfo>>{
    final HomeSituationApiImpl api;

    MonthlyInfoListType(HomeSituationApiImpl api) {
        this.api = api;
    }
}
