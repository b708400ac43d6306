/*
 * Shows APK download progress in MainActivity's update dialog and starts installation when the
 * download finishes. After that, update type "1" exits the app and any other type closes the
 * dialog.
 */
package com.lannetia.gdd.ui.activity;

import android.content.Context;

import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.gdd.download.ApkInstaller;
import com.lannetia.gdd.download.DownloadObserver;
import com.lannetia.utilslibrary.ActivityCollector;
import com.lannetia.utilslibrary.util.ToastUtil;

class DownloadProgressListener extends DownloadObserver {
  final MainActivity activity;
  final VersionInfo versionInfo;

  DownloadProgressListener(MainActivity activity, String path, VersionInfo versionInfo) {
    super(path);
    this.activity = activity;
    this.versionInfo = versionInfo;
  }

  @Override
  public void onProgress(
      long readByteSize, long totalByteSize, float progress, boolean done, String filePath) {
    // Each view is checked for null, so progress still arrives when a view is absent.
    if (activity.progressText != null) {
      activity.progressText.setText(progress + "%");
    }
    if (activity.progressBar != null) {
      // The bar takes the float truncated to an int: 45.7 shows "45.7%" in the text but sets the
      // bar to 45.
      activity.progressBar.setProgress((int) progress);
    }
    if (done) {
      ApkInstaller.install(filePath, activity.context);
      if (versionInfo.getUpdateType().equals("1")) {
        ActivityCollector.getInstance().exitApp();
      } else {
        activity.dismissUpdateDialog();
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    ToastUtil.showCenterToast("下载安装包失败");
    // On failure with update type "1" the dialog stays open; only other types close it.
    if (!versionInfo.getUpdateType().equals("1")) {
      activity.dismissUpdateDialog();
    }
  }
}
