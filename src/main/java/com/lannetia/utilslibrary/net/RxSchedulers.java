/*
 * Delegates to RxHelper, so both names give the same scheduling.
 */
package com.lannetia.utilslibrary.net;

import io.reactivex.ObservableTransformer;

/** io to main thread, as RxHelper.applySchedulers. */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return RxHelper.applySchedulers();
    }
}
