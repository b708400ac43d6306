/*
 * Receives a response body, writes it through FileDownloader, and reports progress to subclasses
 * via onProgress. ProgressRelay and ProgressNotifier deliver those calls on the Android main
 * thread. Subclasses supply onProgress and onError.
 */
package com.lannetia.gdd.download;

import android.annotation.SuppressLint;

import okhttp3.ResponseBody;

/**
 * 下载文件观察者
 */
public abstract class DownloadObserver extends io.reactivex.observers.DisposableObserver<ResponseBody> {

    /**
     * A file name that FileDownloader resolves against the external storage root, not an absolute
     * path.
     */
    private String path;

    public DownloadObserver(String path) {
        this.path = path;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onNext(ResponseBody value) {
        // A failed read or write returns null. Thrown here, the source hands it on to onError.
        if (new FileDownloader().downloadFile(value, path, new ProgressRelay(this)) == null) {
            throw new IllegalStateException("download failed: " + path);
        }
    }

    /**
     * 更新文件下载过程中的数据
     *
     * @param downloaded 下载好的总量
     * @param total      总大小
     * @param percent    已下载的百分比
     * @param finished   是否结束
     * @param path       下载好的文件的路径
     */
    public abstract void onProgress(long downloaded, long total, float percent, boolean finished, String path);

    /**
     * Left empty; the end of a download is reported through onProgress with finished set to true.
     */
    @Override
    public void onComplete() {

    }
}
