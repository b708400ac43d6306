/*
 * Loads the home-screen figures for a user: monthly situation, business goods, the company list
 * and the goods situation. Each method asks RetrofitFactory for an ApiService on the same base
 * URL, calls the matching endpoint with its arguments unchanged and composes the result with
 * RxHelper.applySchedulers(). Only getMonthSituation supplies a custom converter, because its
 * response holds a generic list that needs its own deserializer.
 */
package com.lannetia.gdd.api.home;

import com.lannetia.gdd.bean.deserializer.MonthSituationDeserializer;
import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.home.HomeModel;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.api.ApiService;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;
import com.lannetia.utilslibrary.net.converter.CustomConverterFactory;
import com.lannetia.utilslibrary.net.deserializer.ComplexDeserializer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeSituationApiImpl extends BaseModel implements HomeModel {

  @Override
  public Observable<RequestBaseBean<MonthSituationBean>> getMonthSituation(int id, String provinceId, String usercode) {
    // The monthly info list is parsed with a custom deserializer bound to its generic type
    List<ComplexDeserializer> deserializers = new ArrayList<>();

    // The entry pairs one target type with one deserializer, so CustomConverterFactory can route
    // that list type to MonthSituationDeserializer.
    ComplexDeserializer complexDeserializer = new ComplexDeserializer();
    // The TypeToken subclass yields the full List<MonthSituationBean.MonthlyInfo> type, generic
    // argument included, which a plain class literal cannot express.
    complexDeserializer.setType(new MonthlyInfoListType(this).getType());
    complexDeserializer.setDeserializer(new MonthSituationDeserializer());
    deserializers.add(complexDeserializer);

    // The converter factory built from the list is passed to createService here; the other methods
    // in this class use the two-argument form without it.
    return RetrofitFactory.createService(ApiService.class, "https://service.example/app/",
        CustomConverterFactory.create(deserializers)).getMonthSituation(id, provinceId, usercode)
        .compose(RxHelper.applySchedulers());
  }

  /**
   * provinceId and usercode are forwarded as strings, with no parsing or range check here.
   */
  @Override
  public Observable<RequestBaseBean<BusinessGoodsBean>> getBusinessGoods(int id, String provinceId,
      String usercode) {
    return RetrofitFactory.createService(ApiService.class, "https://service.example/app/")
        .getBusinessGoods(id, provinceId, usercode)
        .compose(RxHelper.applySchedulers());
  }

  @Override
  public Observable<RequestBaseBean<List<UserInfoBean.Company>>> getCompanies(int id) {
    // Only the user id is sent; the response wraps a list of Company entries.
    return RetrofitFactory.createService(ApiService.class, "https://service.example/app/").getCompanies(id)
        .compose(RxHelper.applySchedulers());
  }

  @Override
  public Observable<RequestBaseBean<GoodsSituationBean>> getGoodsSituation(int id, int type,
      String provinceId, String usercode) {
    // type is passed as an int, between the id and the province and user code.
    return RetrofitFactory.createService(ApiService.class, "https://service.example/app/")
        .getGoodsSituation(id, type, provinceId, usercode)
        .compose(RxHelper.applySchedulers());
  }


}
