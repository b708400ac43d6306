/*
 * Handles taps on calendar day cells. For a day of the selected month it asks ActiviFragment to
 * mark that cell selected in the given CalendarAdapter and then to show that day's activities from
 * dayList.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.bean.activi.DayBean;
import com.lannetia.gdd.ui.adapter.CalendarAdapter;

import java.util.ArrayList;

class CalendarItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final ActiviFragment fragment;

  final CalendarAdapter calendarAdapter;

  final ArrayList dayList;

  CalendarItemClickListener(ActiviFragment fragment, CalendarAdapter calendarAdapter, ArrayList dayList) {
    this.fragment = fragment;
    this.calendarAdapter = calendarAdapter;
    this.dayList = dayList;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    DayBean day = (DayBean) adapter.getItem(position);
    // Cells whose DayBean reports isSelectedMonth() false, and null items, are ignored entirely.
    if (day != null && day.isSelectedMonth()) {
      fragment.selectDay(position, calendarAdapter);
      // The same adapter position is passed on, so dayList must be indexed the same way as the
      // adapter's items.
      fragment.showDayActivities(dayList, position);
    }
    return;
  }
}
