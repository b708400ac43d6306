/*
 * Receives the OkGo file download started by TbsActivity.loadDocument, which writes to the given
 * directory and name. On success it saves the document's timestamp and then opens the file in the
 * activity's reader.
 */
package com.lannetia.gdd.ui.activity.message;

import com.lzy.okgo.callback.FileCallback;
import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.util.AppLog;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

class GuideDownloadCallback extends FileCallback {
    final GuideDocumentsBean bean;

    final TbsActivity activity;

    GuideDownloadCallback(TbsActivity activity, String destFileDir, String destFileName, GuideDocumentsBean bean) {
        super(destFileDir, destFileName);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(File file, Call call, Response response) {
        AppLog.printWithTag("print", "下载" + file.getName() + "文件成功");
        // Saving this timestamp lets loadDocument skip the download next time, because it opens
        // the local copy whenever the bean's timestamp is not newer than the stored one.
        UserInfoStore.getInstance().saveTimestamp(bean.getTimestamp());
        // The path is documentDirectory plus the name, which matches the destFileDir that
        // loadDocument passed in, so it points at the file just written.
        activity.openDocument(activity.documentDirectory + file.getName(), file.getName());
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        AppLog.printWithTag("print", "总大小---" + totalSize + "---文件下载进度---" + progress);
    }
}
