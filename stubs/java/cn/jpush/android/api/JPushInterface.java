/*
 * Only stores a flag; JPush really stops and resumes pushes.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (not served on Maven Central): only the push
 * on/off calls. The state is kept in the app's preferences, as the real service keeps it across
 * restarts.
 */
public class JPushInterface {
  private static final String PREFS = "jpush_stand_in";

  public static void resumePush(Context context) {
    setStopped(context, false);
  }

  public static void stopPush(Context context) {
    setStopped(context, true);
  }

  private static void setStopped(Context context, boolean stopped) {
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
  }
}
