/*
 * Turns FileDownloader's progress calls, made on the downloading thread, into calls on the Android
 * main thread for a DownloadObserver.
 */
package com.lannetia.gdd.download;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

class ProgressRelay implements ProgressCallback {

    final DownloadObserver callback;

    ProgressRelay(DownloadObserver callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(long downloaded, long total, int percent, boolean finished, String path) {
        // Each call builds a one-item Observable whose subscriber runs on the main thread, so the
        // download loop does not wait for the observer.
        Observable.just(percent)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressNotifier(this, downloaded, total, percent, finished, path));
    }
}
