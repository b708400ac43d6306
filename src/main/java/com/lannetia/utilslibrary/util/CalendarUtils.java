/*
 * Wraps java.util.Calendar so callers work in 1-based months. Each call builds a fresh Calendar in
 * the default time zone. Parsing uses a new SimpleDateFormat every time, so no formatter is shared
 * between threads.
 */
package com.lannetia.utilslibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar arithmetic; months are 1-based (January is 1) everywhere here.
 */
public class CalendarUtils {

  public static int getCurrentYear() {
    return Calendar.getInstance().get(Calendar.YEAR);
  }

  public static int getCurrentMonth() {
    // Calendar.MONTH counts from 0, hence the +1.
    return Calendar.getInstance().get(Calendar.MONTH) + 1;
  }

  public static int getCurrentDay() {
    return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
  }

  public static int getYear() {
    return getCurrentYear();
  }

  public static int getMonth() {
    return getCurrentMonth();
  }

  public static int getDaysInMonth(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    // clear drops the current time of day, so only the fields set here count; set then takes month
    // minus one.
    calendar.clear();
    calendar.set(year, month - 1, 1);
    // February of a leap year gives 29; months beyond 12 roll into the next year because Calendar
    // is lenient by default.
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
  }

  /** Weekday of the month's first day: 1 = Sunday ... 7 = Saturday. */
  public static int getFirstDayOfWeek(int year, int month) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month - 1, 1);
    return calendar.get(Calendar.DAY_OF_WEEK);
  }

  /** Null for empty or unparseable text. */
  public static Date parseDate(String text, String pattern) {
    if (text == null || text.isEmpty()) return null;
    try {
      // Locale.CHINA fixes month and weekday names in the pattern, whatever the device locale.
      return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    } catch (ParseException e) {
      return null;
    }
  }

  public static Calendar parseCalendar(String text, String pattern) {
    Date date = parseDate(text, pattern);
    if (date == null) return null;
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar;
  }

  /** Milliseconds of a "yyyy-MM" month (e.g. "2019-3"); -1 when it does not parse. */
  public static long toTime(String yearMonth) {
    Date date = parseDate(yearMonth, "yyyy-MM");
    return date == null ? -1 : date.getTime();
  }
}
