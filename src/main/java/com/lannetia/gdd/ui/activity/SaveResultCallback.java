/*
 * Reports the result of an ImageSaveUtil save as a short Snackbar anchored to the activity's save
 * button. Success and failure show different messages with the same styling.
 */
package com.lannetia.gdd.ui.activity;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.util.ImageSaveUtil;
import com.lannetia.utilslibrary.util.ResourceUtil;

class SaveResultCallback implements ImageSaveUtil.SaveCallback {
  final ImageBrowseActivity activity;

  SaveResultCallback(ImageBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    // fabSavePic must still be attached to a layout, because Snackbar.make searches upward from
    // that view for a parent to show in.
    Snackbar.make(activity.fabSavePic, "保存成功", BaseTransientBottomBar.LENGTH_SHORT)
        .setActionTextColor(ResourceUtil.getColor(R.color.white))
        .show();
  }

  @Override
  public void onFailure() {
    Snackbar.make(activity.fabSavePic, "保存失败", BaseTransientBottomBar.LENGTH_SHORT)
        .setActionTextColor(ResourceUtil.getColor(R.color.white))
        .show();
  }
}
