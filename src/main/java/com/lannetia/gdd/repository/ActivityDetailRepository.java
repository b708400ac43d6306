/*
 * Fetches one activity's detail through ApiService, using a Gson instance that has
 * RegulationItemDeserializer registered for the regulation item list type. That list type comes
 * from ActivityDetailTypeToken, since a generic List type can only be captured through a TypeToken
 * subclass. The type and deserializer are paired in a TypeAdapterBean, turned into Gson by
 * GsonFactory, and the service is built with that Gson. The Observable is composed with
 * RxSchedulers.ioToMain before being returned.
 */
package com.lannetia.gdd.repository;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.bean.deserializer.RegulationItemDeserializer;
import com.lannetia.gdd.promotion.contract.ActivityDetailModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxSchedulers;
import com.lannetia.utilslibrary.net.adapter.TypeAdapterBean;
import com.lannetia.utilslibrary.net.factory.GsonFactory;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailRepository extends BaseModel implements ActivityDetailModel {

    @NonNull
    public static ActivityDetailRepository newInstance() {
        return new ActivityDetailRepository();
    }

    @Override
    public Observable<RequestBaseBean<ActivityDetailBean>> requestActivityDetail(String itemId) {
        List<TypeAdapterBean> handlers = new ArrayList<>();

        TypeAdapterBean handler = new TypeAdapterBean();
        // getType returns the parameterized List of ItemsBean type, which is the key the
        // deserializer is registered under.
        handler.setType(new ActivityDetailTypeToken(this).getType());
        handler.setTypeAdapter(new RegulationItemDeserializer());
        handlers.add(handler);
        String host = "https://api.example/app/";
        // createServiceWithGson is used instead of createService so the response is parsed with
        // the custom Gson built above.
        return RetrofitFactory.createServiceWithGson(ApiService.class, host, GsonFactory.create(handlers))
                .getActivityDetail(itemId)
                .compose(RxSchedulers.ioToMain());

    }
}
