/*
 * Counts decoded code points by Unicode script and block, then compares the Chinese count with
 * half the total.
 */
package com.lannetia.utilslibrary.util;

import java.nio.charset.StandardCharsets;

/**
 * Tells whether UTF-8 bytes decode mostly to Chinese text: Han characters, CJK punctuation and
 * full-width forms.
 */
public class ChineseTextDetector {

  /** True when more than half of the decoded characters are Chinese text. */
  public static boolean isMostlyChinese(byte[] bytes) {
    // Malformed bytes become replacement characters, which count in the total but never as
    // Chinese.
    String text = new String(bytes, StandardCharsets.UTF_8);
    int chinese = 0, total = 0;
    for (int i = 0; i < text.length(); ) {
      int codePoint = text.codePointAt(i);
      Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
      if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN
          || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
          || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) chinese++;
      total++;
      i += Character.charCount(codePoint);
    }
    // 3 Chinese of 5 gives 6 > 5, so true; 2 of 4 gives 4 > 4, so false; empty input gives false.
    return total > 0 && chinese * 2 > total;
  }
}
