/*
 * Handles the storage permission result for an app update. If granted, it starts the APK download
 * with the layouts and version info held by UpdateClickListener. Otherwise it tells the user by
 * toast, or with a settings dialog once the system will not ask again.
 */
package com.lannetia.gdd.ui.activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.lannetia.gdd.R;
import com.lannetia.gdd.helper.PermissionDialogHelper;
import com.lannetia.utilslibrary.util.ToastUtil;

import io.reactivex.functions.Consumer;

class UpdatePermissionConsumer implements Consumer<Permission> {
  final UpdateClickListener permissionHolder;

  UpdatePermissionConsumer(UpdateClickListener permissionHolder) {
    this.permissionHolder = permissionHolder;
  }

  @Override
  public void accept(Permission permission) throws Exception {
    if (permission.granted) {
      permissionHolder.activity.startApkDownload(
          permissionHolder.layout, permissionHolder.downloadLayout, permissionHolder.versionInfo);
    } else if (permission.shouldShowRequestPermissionRationale) {
      ToastUtil.showCenterToast(
          permissionHolder.activity.getString(R.string.please_open_storage_permission));
    } else {
      PermissionDialogHelper.showSettingDialog(
          permissionHolder.activity.context,
          permissionHolder.activity.getString(R.string.storage_permission_name),
          false);
    }
  }
}
