/*
 * The app-level model behind AppInfoModel. Each call builds a fresh ApiService for the app base
 * URL and applies the shared scheduler helper. fetchWithObserver instead splits a full file URL
 * into a base and a relative path, because Retrofit needs a base URL ending in "/" and
 * downloadFile takes the rest.
 */
package com.lannetia.gdd.model.home;

import androidx.annotation.NonNull;

import com.lannetia.gdd.api.ApiService;
import com.lannetia.gdd.bean.home.NewMessageBean;
import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.gdd.download.DownloadObserver;
import com.lannetia.gdd.http.RetrofitFactory;
import com.lannetia.gdd.update.AppInfoModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.model.BaseModel;
import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

/**
 * App-level requests: version check, new-message state, market picture address, and the APK
 * download.
 */
public class SystemApi extends BaseModel implements AppInfoModel {

    @NonNull
    public static SystemApi create() {
        return new SystemApi();
    }

    /**
     * Builds a new Retrofit service on every call; only the OkHttpClient underneath is shared.
     */
    private static ApiService service(String baseUrl) {
        return RetrofitFactory.createService(ApiService.class, baseUrl);
    }

    @Override
    public Observable<RequestBaseBean<NewMessageBean>> getNewMessageCount(int appType, String mobile) {
        // appType and mobile fill the userId and usercode query parameters, in that order.
        return service("https://service.example/app/").getNewMessageCount(appType, mobile)
                .compose(RxHelper.applySchedulers());
    }

    @Override
    public Observable<RequestBaseBean<String>> getMarketActPicUrl() {
        return service("https://service.example/app/").getMarketActPicUrl().compose(RxHelper.applySchedulers());
    }

    @Override
    public Observable<RequestBaseBean<VersionInfo>> checkVersion() {
        return service("https://service.example/app/").checkVersion().compose(RxHelper.applySchedulers());
    }

    /**
     * Downloads the file at url. The body reaches observer.onNext on an io thread, where it is
     * written to the file; a failure reaches onError on the main thread.
     */
    public void fetchWithObserver(String url, DownloadObserver observer) {
        HttpUrl file = HttpUrl.get(url);
        // The port is always written out, even a default one. For a path /files/a.apk with query
        // v=2, path becomes files/a.apk?v=2: the leading slash is dropped and the query is kept
        // already encoded.
        String host = file.scheme() + "://" + file.host() + ":" + file.port() + "/";
        String path = file.encodedPath().substring(1) + (file.encodedQuery() == null ? "" : "?" + file.encodedQuery());
        // Only the error path switches threads; a plain observeOn would also move the body to the
        // main thread before it is written.
        service(host).downloadFile(path)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Throwable e) -> Observable.<ResponseBody>error(e).observeOn(AndroidSchedulers.mainThread()))
                .subscribe(observer);
    }
}
