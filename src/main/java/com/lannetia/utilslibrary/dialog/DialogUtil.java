/*
 * Each dialog reports exactly once, from its dismiss listener, whether the positive button closed
 * it.
 */
package com.lannetia.utilslibrary.dialog;

import android.content.Context;

/**
 * Ready-made dialogs that report through a DialogCallback and close themselves.
 */
public class DialogUtil {

  /** One button: it gives true; back gives false. */
  public static void showTipDialog(Context context, String title, String message, String button, DialogCallback callback) {
    CommonDialog dialog = create(context, title, message, button, callback);
    dialog.hideNegativeButton();
    dialog.show();
  }

  /** Confirm gives true; "取消" or back gives false. */
  public static void showConfirmDialog(Context context, String title, String message, String confirm, DialogCallback callback) {
    CommonDialog dialog = create(context, title, message, confirm, callback);
    // cancel also dismisses, so the dismiss listener still runs, with the flag left false.
    dialog.setNegativeButton("取消", v -> dialog.cancel());
    dialog.show();
  }

  private static CommonDialog create(Context context, String title, String message, String button, DialogCallback callback) {
    CommonDialog dialog = new CommonDialog(context, title, true);
    dialog.setMessage(message);
    // A one-element array lets the lambdas change the flag; the positive button sets it before
    // calling dismiss, so the dismiss listener reads true.
    boolean[] confirmed = {false};
    dialog.setPositiveButton(button, v -> {
      confirmed[0] = true;
      dialog.dismiss();
    });
    // Every way of closing ends here, so callback must not be null.
    dialog.setOnDismissListener(d -> callback.onResult(confirmed[0]));
    return dialog;
  }
}
