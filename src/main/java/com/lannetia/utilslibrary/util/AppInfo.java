/*
 * Static helpers over the Android framework. getContext and getProcessName depend on
 * GlobalApplication having stored its context; the other helpers take a context or view from the
 * caller.
 */
package com.lannetia.utilslibrary.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lannetia.utilslibrary.global.GlobalApplication;

/**
 * Application context, package version and process name, soft keyboard.
 */
public class AppInfo {

  /**
   * Null before GlobalApplication.onCreate has run.
   */
  public static Context getContext() {
    return GlobalApplication.getContext();
  }

  /** The installed package's info; null if the package manager does not know it. */
  public static PackageInfo getPackageInfo(Context context) {
    try {
      // Flags 0 asks for no extra info such as signatures or activities.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  public static int getVersionCode(Context context) {
    PackageInfo info = getPackageInfo(context);
    // 0 stands for an unknown version, as the null-info case returns it.
    return info == null ? 0 : info.versionCode;
  }

  public static String getVersionName(Context context) {
    PackageInfo info = getPackageInfo(context);
    return info == null ? "" : info.versionName;
  }

  /** Name of the process this code runs in; null when the system does not list it. */
  public static String getProcessName() {
    ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
    if (manager == null || manager.getRunningAppProcesses() == null) return null;
    int pid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
      // Matched by pid, since the list can hold several of the app's processes.
      if (info.pid == pid) return info.processName;
    }
    return null;
  }

  public static void hideSoftInput(EditText editText) {
    if (editText == null) return;
    InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses the edit text's window token, so the keyboard attached to that window is the one
    // closed.
    if (manager != null) manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }
}
