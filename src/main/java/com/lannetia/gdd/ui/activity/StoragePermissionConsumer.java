/*
 * Handles the storage permission result for saving an image. If granted, it downloads the
 * imageList entry at pendingIndex. Otherwise it shows a toast, or a dialog pointing to settings
 * once the system no longer asks.
 */
package com.lannetia.gdd.ui.activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.lannetia.gdd.R;
import com.lannetia.gdd.helper.PermissionDialogHelper;
import com.lannetia.utilslibrary.util.ToastUtil;

import io.reactivex.functions.Consumer;

class StoragePermissionConsumer implements Consumer<Permission> {
  final ImageBrowseActivity activity;

  StoragePermissionConsumer(ImageBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Permission permission) throws Exception {
    if (permission.granted) {
      // pendingIndex must already hold a valid list index when the result arrives.
      activity.downloadImage(activity.imageList.get(activity.pendingIndex));
    } else if (permission.shouldShowRequestPermissionRationale) {
      ToastUtil.showCenterToast(activity.getString(R.string.please_open_storage_permission));
    } else {
      PermissionDialogHelper.showSettingDialog(
          activity.context, activity.getString(R.string.storage_permission_name), false);
    }
  }
}
