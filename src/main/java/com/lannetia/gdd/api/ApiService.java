/*
 * Declares the backend calls as Retrofit methods that each return an RxJava Observable, which
 * emits a single response. Most responses are RequestBaseBean wrapping a typed payload. GET calls
 * carry their arguments as query parameters. Form POSTs send url-encoded fields, either one by one
 * or as a whole map, and uploadImage sends a multipart body the caller has already built. The
 * interface holds no base URL: callers such as SystemApi and MessageDetailApi create it through
 * RetrofitFactory, and each relative path in an annotation is resolved against that base.
 * downloadFile is the one call that takes its path at call time, and it returns the raw streamed
 * body instead of a wrapper.
 */
package com.lannetia.gdd.api;

import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.bean.flash.FlashBean;
import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.gdd.bean.promotion.ActRangeApiBean;
import com.lannetia.gdd.bean.promotion.AdSpaceResponseBean;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.bean.promotion.PromotionApiBean;
import com.lannetia.gdd.bean.promotion.SearchModelBean;
import com.lannetia.gdd.bean.promotion.SubActApiBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every endpoint of the backend. The path of each is its method name, relative to the base URL
 * the service is created with.
 */
public interface ApiService {

    // --- net-login ---
    @GET("getFlash")
    Observable<RequestBaseBean<FlashBean>> getFlash();

    /**
     * Sends phone, password and deviceId as url-encoded form fields and answers with the logged-in
     * user.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<RequestBaseBean<UserInfoBean>> login(@Field("phone") String phone, @Field("password") String password,
                                                    @Field("deviceId") String deviceId);

    /**
     * Declared with the raw RequestBaseBean, so the answer's payload has no declared type.
     */
    @FormUrlEncoded
    @POST("sendSmsCode")
    Observable<RequestBaseBean> sendSmsCode(@Field("phone") String phone);

    /**
     * Takes the code sent by sendSmsCode, the new password, its confirmation and the phone as form
     * fields; the server tells them apart by field name, not by parameter order.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Observable<RequestBaseBean> resetPassword(@Field("code") String code, @Field("password") String password,
                                              @Field("confirmPassword") String confirmPassword, @Field("phone") String phone);

    /** Page-visit logging (gateway). */
    @FormUrlEncoded
    @POST("postRequest")
    Observable<RequestBaseBean> postRequest(@FieldMap HashMap<String, String> map);

    // --- home ---
    @GET("getMonthSituation")
    Observable<RequestBaseBean<MonthSituationBean>> getMonthSituation(@Query("id") int id, @Query("provinceId") String provinceId,
                                                                      @Query("usercode") String usercode);

    /**
     * Same query set as getMonthSituation: an int id plus the provinceId and usercode strings.
     */
    @GET("getBusinessGoods")
    Observable<RequestBaseBean<BusinessGoodsBean>> getBusinessGoods(@Query("id") int id, @Query("provinceId") String provinceId,
                                                                    @Query("usercode") String usercode);

    /**
     * Answers a bare list of the Company type nested in UserInfoBean, selected by id only.
     */
    @GET("getCompanies")
    Observable<RequestBaseBean<List<UserInfoBean.Company>>> getCompanies(@Query("id") int id);

    /**
     * Takes id and type but no period; fetchGoodsSituation adds month and year.
     */
    @GET("getGoodsSituation")
    Observable<RequestBaseBean<GoodsSituationBean>> getGoodsSituation(@Query("id") int id, @Query("type") int type,
                                                                      @Query("provinceId") String provinceId, @Query("usercode") String usercode);

    /** month "yyyy-MM" or "", year "yyyy" or "" (whole year). */
    @GET("fetchGoodsSituation")
    Observable<RequestBaseBean<GoodsSituationBean>> fetchGoodsSituation(@Query("id") int id, @Query("type") int type,
                                                                        @Query("month") String month, @Query("year") String year,
                                                                        @Query("provinceId") String provinceId, @Query("usercode") String usercode);

    /** type 1 = amounts (taxAmount), 2 = store counts (clientNum); year "yyyy". */
    @GET("getYearChart")
    Observable<RequestBaseBean<YearChartBean>> getYearChart(@Query("id") String id, @Query("type") int type,
                                                            @Query("year") String year,
                                                            @Query("provinceId") String provinceId, @Query("usercode") String usercode);

    /** Same as getYearChart for one month "yyyy-MM", one point a day. */
    @GET("getMonthChart")
    Observable<RequestBaseBean<YearChartBean>> getMonthChart(@Query("id") String id, @Query("type") int type,
                                                             @Query("month") String month,
                                                             @Query("provinceId") String provinceId, @Query("usercode") String usercode);

    /** Supply vendor base URL. */
    @FormUrlEncoded
    @POST("getGoodsList")
    Observable<RequestBaseBean<List<GoodsBean>>> getGoodsList(@FieldMap HashMap<String, String> params);

    // --- promotion / sign-up ---
    @GET("getPromotion")
    Observable<RequestBaseBean<PromotionApiBean>> getPromotion(@Query("id") int id);

    /**
     * Answers the province tree, ActRangeApiBean, for one activity id.
     */
    @GET("getActRanges")
    Observable<RequestBaseBean<ActRangeApiBean>> getActRanges(@Query("activityId") int activityId);

    /**
     * Sub-activities of one parent, selected by parentId.
     */
    @GET("getSubActs")
    Observable<RequestBaseBean<SubActApiBean>> getSubActs(@Query("parentId") int parentId);

    /**
     * The payload is the picture address as a plain string; index is also sent as a string.
     */
    @GET("getPicUrl")
    Observable<RequestBaseBean<String>> getPicUrl(@Query("index") String index);

    /**
     * Takes no parameters and is a separate endpoint from getMarketActPicUrl below, although both
     * answer a bare string.
     */
    @GET("getMarketActPic")
    Observable<RequestBaseBean<String>> getMarketActPic();

    /** One multipart body with a single part "file". */
    @POST("uploadImage")
    Observable<RequestBaseBean<ImageUploadApiBean>> uploadImage(@Body MultipartBody body);

    // --- activities (api base URL) ---
    @GET("getActivityDetail")
    Observable<RequestBaseBean<ActivityDetailBean>> getActivityDetail(@Query("itemId") String itemId);

    /**
     * Every filter travels in the map as a url-encoded field, so a key absent from the map is not
     * sent; Retrofit throws an exception for a null key or value in a FieldMap.
     */
    @FormUrlEncoded
    @POST("getActivityList")
    Observable<RequestBaseBean<ReqActListBean>> getActivityList(@FieldMap HashMap<String, String> map);

    /**
     * token goes as a query parameter, so it appears in the request URL.
     */
    @GET("getActivityType")
    Observable<RequestBaseBean<ReqActTypeBean>> getActivityType(@Query("token") String token);

    /**
     * Here token is an int, unlike the string token of getActivityType and getChartData.
     */
    @GET("getAdSpace")
    Observable<RequestBaseBean<AdSpaceResponseBean>> getAdSpace(@Query("token") int token);

    /**
     * All four values are plain strings sent as given; their formats are set where the call is
     * made.
     */
    @GET("getChartData")
    Observable<RequestBaseBean<ChartDataBean>> getChartData(@Query("token") String token, @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate, @Query("regions") String regions);

    /**
     * Form fields come from the map; the answer is one page of goods with its page number and
     * last-page flag.
     */
    @FormUrlEncoded
    @POST("searchActivity")
    Observable<RequestBaseBean<SearchModelBean>> searchActivity(@FieldMap HashMap<String, String> map);

    // --- main ---
    @GET("checkVersion")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.update.VersionInfo>> checkVersion();

    /** readStatus 1 while the user has an unread message. */
    @GET("getNewMessageCount")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.home.NewMessageBean>> getNewMessageCount(@Query("userId") int userId,
            @Query("usercode") String usercode);

    /**
     * Called by SystemApi; the payload string is the picture address itself.
     */
    @GET("getMarketActPicUrl")
    Observable<RequestBaseBean<String>> getMarketActPicUrl();

    /** A file by its path (relative to the base URL), streamed. */
    @retrofit2.http.Streaming
    @GET
    Observable<okhttp3.ResponseBody> downloadFile(@retrofit2.http.Url String path);

    // --- messages ---
    /** A message list of one type ("1" mine, "2" goods, "3" vouchers) for the user. */
    @GET("getMessageList")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.message.MyMessageBean>> getMessageList(@Query("type") String type,
            @Query("userId") int userId, @Query("usercode") String usercode);

    /** A notice's detail; the server counts it read from then on. */
    @GET("getMessageDetail")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.message.MessageDetailBean>> getMessageDetail(@Query("id") String id,
            @Query("userId") int userId, @Query("usercode") String usercode);

    /** A feedback reply's detail; the server counts it read from then on. */
    @GET("getFeedBackDetail")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.user.FeedBackDetailBean>> getFeedBackDetail(@Query("id") String id,
            @Query("usercode") String usercode);

    /**
     * Takes no parameters; GuideDocumentApi runs it on io and delivers the answer on the main
     * thread.
     */
    @GET("loadGuideDocuments")
    Observable<RequestBaseBean<com.lannetia.gdd.bean.message.GuideDocumentsBean>> loadGuideDocuments();

    // --- personal ---
    /** Feedback from the personal centre; replies come back as feedback messages. */
    @FormUrlEncoded
    @POST("submitFeedback")
    Observable<RequestBaseBean> submitFeedback(@Field("content") String content, @Field("title") String title,
            @Field("userId") int userId, @Field("usercode") String usercode);

    /** Stores the user's editable profile fields. */
    @FormUrlEncoded
    @POST("modifyInfo")
    Observable<RequestBaseBean> modifyInfo(@Field("birthday") String birthday, @Field("email") String email,
            @Field("sex") String sex, @Field("userId") int userId, @Field("job") String job, @Field("usercode") String usercode);
}
