/*
 * Turns bottom navigation callbacks into MainActivity view pager page changes, or starts
 * ActActivity for the sign-up item. The page indexes are home 0, protocol 1, act 2 and my 3.
 * Selecting the my item also passes -1 to the bar's dot count.
 */
package com.lannetia.gdd.ui.activity;

import com.lannetia.gdd.ui.activity.activi.ActActivity;
import com.lannetia.gdd.widget.CustomBottomNavigationView;

class BottomNavListener implements CustomBottomNavigationView.NavigationItemListener {
  final MainActivity activity;

  BottomNavListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSignUp() {
    activity.startActivity(ActActivity.class);
  }

  @Override
  public void onHome() {
    activity.viewPager.setCurrentItem(0);
  }

  @Override
  public void onAct() {
    activity.viewPager.setCurrentItem(2);
  }

  @Override
  public void onMy() {
    activity.viewPager.setCurrentItem(3);
    activity.custom_bottom_navigation_view.setMyDotNum(-1);
  }

  @Override
  public void onProtocol() {
    activity.viewPager.setCurrentItem(1);
  }
}
