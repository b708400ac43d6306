/*
 * Maps each ViewPager page to its slot in the bottom bar, stepping over the bar's extra item.
 */
package com.lannetia.gdd.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the bottom bar's highlight on the shown page. Pages 0-3 are home, protocol, act and
 * messages; the bar has the sign-up item at 2 in between.
 */
class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final MainActivity activity;

  MainPageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Pages 0 and 1 keep their index, while 2 and 3 shift past the bar item at 2 and become 3 and
    // 4.
    activity.custom_bottom_navigation_view.setSelectedPosition(position < 2 ? position : position + 1);
  }
}
