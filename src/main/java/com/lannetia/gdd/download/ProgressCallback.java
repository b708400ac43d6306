/*
 * Contract for receiving download progress: FileDownloader calls it with whole-number percentages,
 * and ProgressRelay implements it.
 */
package com.lannetia.gdd.download;

public interface ProgressCallback {

    /**
     * 更新文件下载过程中的数据
     *
     * @param downloaded 下载好的总量
     * @param total      总大小
     * @param percent    已下载的百分比
     * @param finished   是否结束
     * @param path       下载好的文件的路径
     */
    void onProgress(long downloaded, long total, int percent, boolean finished, String path);
}
