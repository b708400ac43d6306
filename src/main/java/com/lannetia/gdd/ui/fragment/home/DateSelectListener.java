/*
 * Applies a year and month chosen in a two-column picker. It shows the chosen labels, parses them
 * to numbers, stores them on ActiviFragment, reloads activity data and resets the list fragment to
 * that month.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lannetia.utilslibrary.util.CalendarUtils;

import java.util.List;

class DateSelectListener implements OnOptionsSelectListener {
  final ActiviFragment fragment;

  final List<String> yearList;

  final List<List<String>> monthList;

  DateSelectListener(ActiviFragment fragment, List<String> yearList, List<List<String>> monthList) {
    this.fragment = fragment;
    this.yearList = yearList;
    this.monthList = monthList;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // The picker's first index picks the year, and the second index picks a month within that
    // year's own month list.
    fragment.tvChartDate.setText(yearList.get(options1) + monthList.get(options1).get(options2));
    String year = yearList.get(options1);
    String month = monthList.get(options1).get(options2);
    // The current year and month are the fallbacks when parsing fails. If the year parses but the
    // month does not, the parsed year is kept and only the month falls back.
    int selectYear = CalendarUtils.getCurrentYear();
    int selectMonth = CalendarUtils.getCurrentMonth();
    try {
      // drop the trailing unit character before parsing
      selectYear = Integer.parseInt(year.substring(0, year.length() - 1));
      selectMonth = Integer.parseInt(month.substring(0, month.length() - 1));
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    fragment.setYearMonth(selectYear, selectMonth);
    fragment.requestActivityData();
    // No zero padding is added, so year 2023 and month 5 give "2023-5".
    fragment.listFragment.resetWithDate(selectYear + "-" + selectMonth);
  }
}
