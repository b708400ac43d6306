/*
 * Click handler for the permission dialog's positive button; it opens this app's system settings
 * page through PermissionUtil, using the context given at creation.
 */
package com.lannetia.gdd.ui.activity;

import android.content.Context;
import android.view.View;

import com.lannetia.gdd.permission.PermissionUtil;

class OpenSettingsListener implements View.OnClickListener {
  final SplashActivity activity;
  final Context context;

  OpenSettingsListener(SplashActivity activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override public void onClick(View v) {
    PermissionUtil.openAppSettings(context);
  }
}
