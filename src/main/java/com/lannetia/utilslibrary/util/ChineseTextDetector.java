package com.lannetia.utilslibrary.util;

import java.nio.charset.StandardCharsets;

/**
 * Tells whether UTF-8 bytes decode mostly to Chinese (Han) characters.
 */
public class ChineseTextDetector {

  /** True when more than half of the decoded characters are Han characters. */
  public static boolean isMostlyChinese(byte[] bytes) {
    String text = new String(bytes, StandardCharsets.UTF_8);
    int han = 0, total = 0;
    for (int i = 0; i < text.length(); ) {
      int codePoint = text.codePointAt(i);
      if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) han++;
      total++;
      i += Character.charCount(codePoint);
    }
    return total > 0 && han * 2 > total;
  }
}
