/*
 * Thin wrappers over Log.d; printJson pretty-prints JSON before logging it.
 */
package com.lannetia.utilslibrary.util;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug logging under one tag.
 */
public class AppLog {
  private static final String TAG = "AppLog";

  public static void printMessage(String message) {
    // String.valueOf turns a null message into the text null, so Log.d never receives null.
    Log.d(TAG, String.valueOf(message));
  }

  public static void printWithTag(String tag, String message) {
    Log.d(tag, String.valueOf(message));
  }

  /** Logs a JSON object or array indented; any other text is logged as it is. */
  public static void printJson(String json) {
    String text = String.valueOf(json).trim();
    try {
      // The first character picks object or array parsing; toString(2) indents by two spaces.
      if (text.startsWith("{")) text = new JSONObject(text).toString(2);
      else if (text.startsWith("[")) text = new JSONArray(text).toString(2);
    } catch (JSONException e) {
      // not JSON: logged unchanged
    }
    Log.d(TAG, text);
  }
}
