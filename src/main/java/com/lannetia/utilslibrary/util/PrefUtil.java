/*
 * Reads and writes ints in one private preferences file, opened from the given context on each
 * call.
 */
package com.lannetia.utilslibrary.util;

import android.content.Context;

/**
 * Ints kept in the app's shared preferences file.
 */
public class PrefUtil {
  private static final String PREFS_NAME = "gdd_prefs";

  public static int getInt(Context context, String key, int defValue) {
    return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
  }

  public static void putInt(Context context, String key, int value) {
    // apply saves asynchronously, but a getInt right after already sees the new value.
    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
  }
}
