/*
 * Builds a short toast from GlobalApplication.getContext(), centres it with no offset, then shows
 * it; the gravity has to be set before show().
 */
package com.lannetia.utilslibrary.util;

import android.view.Gravity;
import android.widget.Toast;

import com.lannetia.utilslibrary.global.GlobalApplication;

/**
 * Short toasts in the middle of the screen, shown with the application context.
 */
public class ToastUtil {

  public static void showCenterToast(String message) {
    Toast toast = Toast.makeText(GlobalApplication.getContext(), message, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }
}
