/*
 * Holds one progress snapshot and, when RxJava hands it an item, forwards that snapshot to the
 * relay's DownloadObserver. ProgressRelay subscribes it on the main thread, so onProgress runs
 * there.
 */
package com.lannetia.gdd.download;

import io.reactivex.functions.Consumer;

class ProgressNotifier implements Consumer<Integer> {

    final ProgressRelay relay;

    //下载好的总量
    final long downloaded;
    //总大小
    final long total;
    //已下载的百分比
    final int percent;
    //是否结束
    final boolean finished;
    //下载好的文件的路径
    final String path;

    ProgressNotifier(ProgressRelay relay, long downloaded, long total, int percent, boolean finished, String path) {
        this.relay = relay;
        this.downloaded = downloaded;
        this.total = total;
        this.percent = percent;
        this.finished = finished;
        this.path = path;
    }

    @Override
    public void accept(Integer progress) {
        // The emitted value is ignored; the stored int percent is passed and widens to the
        // observer's float parameter.
        relay.callback.onProgress(downloaded, total, percent, finished, path);
    }
}
