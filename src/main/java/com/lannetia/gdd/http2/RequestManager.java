/*
 * Singleton that posts a map of string parameters to a fixed API gateway and subscribes with
 * RequestSuccessConsumer and RequestErrorConsumer. requestByName builds the map from the current
 * user's id and a request name, and request sends any map. buildObservable creates the Retrofit
 * service and applies the shared schedulers for each call.
 */
package com.lannetia.gdd.http2;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.RxManager;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.rx.RxSchedulers;

import io.reactivex.Observable;

import java.util.HashMap;

public class RequestManager {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final RequestManager instance = new RequestManager();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return instance;
    }


    private Observable<RequestBaseBean> buildObservable(HashMap<String, String> map) {
        // A new service is created on every call rather than cached.
        final ApiService requestService = RetrofitFactory.createService(ApiService.class, "https://gateway.example/app/");
        return requestService.postRequest(map).compose(RxSchedulers.applySchedulers());
    }

    public void request(HashMap<String, String> map) {
        // Each request registers its subscription in a fresh RxManager that is not kept, so
        // nothing here later disposes it.
        new RxManager()
                .register(buildObservable(map)
                        .subscribe(new RequestSuccessConsumer(this), new RequestErrorConsumer(this)));
    }


    public void requestByName(String name) {
        HashMap<String, String> map = new HashMap<>();
        // The user id is turned into a string because every value in the map is a string.
        map.put("currentUserId", String.valueOf(UserInfoStore.getInstance().getUser().getId()));
        map.put("requestName", name);
        request(map);
    }

}
