/*
 * Reads pixel width and height from the display metrics of the context's resources, and adds the
 * full-screen flag to an activity's window, keeping the window's other flags.
 */
package com.lannetia.utilslibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Screen size in pixels and full-screen windows.
 */
public class ScreenUtil {

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  public static int getScreenHeight(Context context) {
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /** Hides the status bar for this activity's window. */
  public static void setFullScreen(Activity activity) {
    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
}
