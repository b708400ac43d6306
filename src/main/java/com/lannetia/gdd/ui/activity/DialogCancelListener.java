/*
 * Closes the activity's permission dialog when its cancel button is clicked, reading the dialog
 * field at click time.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
  final SplashActivity activity;

  DialogCancelListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
