/*
 * Closes the update dialog on a view click by calling MainActivity.dismissUpdateDialog, the same
 * teardown the cancel listener uses.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;

class UpdateDialogDismissListener implements View.OnClickListener {
  final MainActivity activity;

  UpdateDialogDismissListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dismissUpdateDialog();
  }
}
