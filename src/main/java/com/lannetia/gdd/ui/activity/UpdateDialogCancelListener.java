/*
 * Sends a cancel of the update dialog to MainActivity.dismissUpdateDialog, the same teardown the
 * other update handlers use.
 */
package com.lannetia.gdd.ui.activity;

import android.content.DialogInterface;

class UpdateDialogCancelListener implements DialogInterface.OnCancelListener {
  final MainActivity activity;

  UpdateDialogCancelListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    activity.dismissUpdateDialog();
  }
}
