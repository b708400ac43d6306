/*
 * Same transformer as RxHelper.applySchedulers under this package's name; both give identical
 * scheduling.
 */
package com.lannetia.utilslibrary.rx;

import com.lannetia.utilslibrary.net.RxHelper;

import io.reactivex.ObservableTransformer;

/** io to main thread, as RxHelper.applySchedulers. */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return RxHelper.applySchedulers();
    }
}
