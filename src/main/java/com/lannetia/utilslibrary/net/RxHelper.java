/*
 * Shared transformer for compose: the upstream runs on the io scheduler, and its items, errors and
 * completion are delivered on the Android main thread.
 */
package com.lannetia.utilslibrary.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Runs a request on the io scheduler and delivers on the main thread. */
public class RxHelper {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
