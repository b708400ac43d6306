/*
 * Null-safe emptiness check; whitespace-only text counts as not empty.
 */
package com.lannetia.utilslibrary.utils;

/**
 * String checks.
 */
public class StringUtil {

  /** True for null or "". */
  public static boolean isEmpty(String text) {
    return text == null || text.length() == 0;
  }
}
