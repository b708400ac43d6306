/*
 * The message model. Each method builds a service for the app base URL and passes the request
 * through onMain, which subscribes on io and observes on the main thread. service and onMain are
 * package-private, so GuideDocumentApi shares them.
 */
package com.lannetia.gdd.model.message;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.message.MessageDetailBean;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.bean.user.FeedBackDetailBean;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.message.MessageDetailModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * My messages (type "1"): the list, a notice's detail and a feedback reply's detail.
 */
public class MessageDetailApi implements MessageDetailModel {

    @NonNull
    public static MessageDetailApi create() {
        return new MessageDetailApi();
    }

    /**
     * Creates a new Retrofit service on every call; nothing is cached here.
     */
    static ApiService service() {
        return RetrofitFactory.createService(ApiService.class, "https://service.example/app/");
    }

    static <T> Observable<T> onMain(Observable<T> request) {
        // subscribeOn puts the network call on io whichever thread subscribes; observeOn then
        // delivers every item and any error on the main thread.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RequestBaseBean<MyMessageBean>> getMessageList(String type, int userId, String usercode) {
        return onMain(service().getMessageList(type, userId, usercode));
    }

    @Override
    public Observable<RequestBaseBean<MessageDetailBean>> getMessageDetail(String id, int userId, String usercode) {
        return onMain(service().getMessageDetail(id, userId, usercode));
    }

    @Override
    public Observable<RequestBaseBean<FeedBackDetailBean>> getFeedBackDetail(String id, String usercode) {
        // Takes no userId, unlike the other two requests.
        return onMain(service().getFeedBackDetail(id, usercode));
    }
}
