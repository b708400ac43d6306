/*
 * Captures the parameterized type List of ActivityDetailBean.RegulationBean.ItemsBean for Gson;
 * subclassing TypeToken keeps the type argument available at runtime through getType.
 */
package com.lannetia.gdd.repository;

import com.google.gson.reflect.TypeToken;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;

import java.util.List;

/**
 * 新建一个TypeToken实现类，必须写为泛型的实现类，否则无法获得泛型的类型，也就无法获得参数化Type。
 */
class ActivityDetailTypeToken extends TypeToken<List<ActivityDetailBean.RegulationBean.ItemsBean>> {
    final ActivityDetailRepository owner;

    ActivityDetailTypeToken(ActivityDetailRepository owner) {
        this.owner = owner;
    }
}
