/*
 * Both formats share one helper that builds a new DecimalFormat per call.
 */
package com.lannetia.utilslibrary.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money-style number text, rounded half up.
 */
public class NumberFormatUtil {

  /** Always two decimals: 3 gives "3.00". */
  public static String formatTwoDecimals(double value) {
    return format("0.00", value);
  }

  /** At most two decimals, trailing zeros dropped: 3.0 gives "3", 3.5 gives "3.5". */
  public static String formatOptionalDecimals(double value) {
    return format("0.##", value);
  }

  private static String format(String pattern, double value) {
    // US symbols keep the decimal separator a dot on every device locale.
    DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
    // 0.125 gives 0.13 here, where the default HALF_EVEN would give 0.12.
    format.setRoundingMode(RoundingMode.HALF_UP);
    return format.format(value);
  }
}
