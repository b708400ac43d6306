/*
 * Receives the combined result of the splash permission request and, on denial, shows a
 * non-cancelable dialog that points the user to settings.
 */
package com.lannetia.gdd.ui.activity;

import com.lannetia.gdd.R;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
  final SplashActivity activity;

  PermissionResultConsumer(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void accept(Boolean granted) throws Exception {
    // RxPermissions emits true only when all requested permissions were granted.
    if (!granted) {
      // 权限被拒绝，再次提示用户打开权限
      activity.showPermissionDialog(activity, activity.getString(R.string.new_splash_need_permission), false);
    }
  }
}
