/*
 * Formats dates with a new Locale.CHINA SimpleDateFormat per call and turns server millisecond
 * strings into display text. It also gives the first and last second of a month in the default
 * time zone.
 */
package com.lannetia.utilslibrary.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and month bounds; months are 1-based.
 */
public class DateUtil {

  public static String format(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
  }

  public static String formatDate(Date date, String pattern) {
    return format(date, pattern);
  }

  public static String formatDate(long millis, String pattern) {
    return format(new Date(millis), pattern);
  }

  /**
   * Server time for display: milliseconds become "yyyy-MM-dd HH:mm"; other text is shown as it
   * is; null shows blank.
   */
  public static String formatTime(String time) {
    if (time == null) return "";
    try {
      // trim lets padded digits parse; text with a decimal point or letters throws and is returned
      // unchanged.
      return formatDate(Long.parseLong(time.trim()), "yyyy-MM-dd HH:mm");
    } catch (NumberFormatException e) {
      return time;
    }
  }

  /** 00:00:00 of the month's first day. */
  public static Date getMonthStart(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month - 1, 1);
    return calendar.getTime();
  }

  /** 23:59:59 of the month's last day. */
  public static Date getMonthEnd(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getMonthStart(year, month));
    // One month after the first day, minus one second, lands on the last day at 23:59:59. For
    // month 12 it rolls to the next January first and back into December 31.
    calendar.add(Calendar.MONTH, 1);
    calendar.add(Calendar.SECOND, -1);
    return calendar.getTime();
  }
}
