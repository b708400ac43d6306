/*
 * Handles MainActivity's update button by asking for storage write permission. It hands the result
 * to UpdatePermissionConsumer, which reads this object's fields to start the APK download.
 */
package com.lannetia.gdd.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lannetia.gdd.bean.update.VersionInfo;

class UpdateClickListener implements View.OnClickListener {
  final MainActivity activity;
  /**
   * These layouts and the version info are kept so UpdatePermissionConsumer can pass them on to
   * startApkDownload.
   */
  final RelativeLayout layout;
  final LinearLayout downloadLayout;
  final VersionInfo versionInfo;

  UpdateClickListener(
      MainActivity activity,
      RelativeLayout layout,
      LinearLayout downloadLayout,
      VersionInfo versionInfo) {
    this.activity = activity;
    this.layout = layout;
    this.downloadLayout = downloadLayout;
    this.versionInfo = versionInfo;
  }

  @SuppressLint("CheckResult")
  @Override
  public void onClick(View v) {
    // requestEach emits one Permission per requested name, here one. The returned Disposable is
    // not kept, which is why CheckResult is suppressed.
    new RxPermissions(activity)
        .requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(new UpdatePermissionConsumer(this));
  }
}
