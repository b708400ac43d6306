/*
 * Creates Retrofit service proxies that share one OkHttpClient and use RxJava2 call adapters. Gson
 * is the default converter, or the caller can pass its own Gson or converter factory. Every base
 * URL goes through resolve first, which reads the override property anew on each call.
 */
package com.lannetia.gdd.http;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services. The system property "gdd.backend" (e.g. http://127.0.0.1:18080/), when
 * set, replaces scheme, host and port of every base URL; the path stays.
 */
public class RetrofitFactory {

    /**
     * One client serves every service, so the connection pool and the 15-second connect and
     * 20-second read timeouts apply everywhere.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static <T> T createService(Class<T> clazz, String baseUrl) {
        return createService(clazz, baseUrl, GsonConverterFactory.create());
    }

    public static <T> T createService(Class<T> clazz, String baseUrl, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .client(client)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }

    public static <T> T createServiceWithGson(Class<T> clazz, String baseUrl, Gson gson) {
        return createService(clazz, baseUrl, GsonConverterFactory.create(gson));
    }

    static String resolve(String baseUrl) {
        String backend = System.getProperty("gdd.backend");
        if (backend == null || backend.isEmpty()) {
            return baseUrl;
        }
        HttpUrl to = HttpUrl.get(backend);
        // Only scheme, host and port change, so a base path such as /app/ stays; HttpUrl.get
        // throws IllegalArgumentException on a malformed base or override value.
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(to.scheme()).host(to.host()).port(to.port())
                .build().toString();
    }
}
