/*
 * Switches between the two child fragments in the fragment's fragments array when a tab is
 * selected. It passes the chosen child first and the other second to showHideFragment; unselect
 * and reselect do nothing.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.google.android.material.tabs.TabLayout;

class HomePromotionTabListener implements TabLayout.OnTabSelectedListener {
    final HomePromotionFragment fragment;

    HomePromotionTabListener(HomePromotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selection is ignored until both children exist, so no null reaches showHideFragment;
        // positions beyond 1 fall through the switch.
        if (fragment.fragments[0] != null && fragment.fragments[1] != null) {
            switch (tab.getPosition()) {
                case 0:
                    fragment.showHideFragment(fragment.fragments[0], fragment.fragments[1]);
                    break;
                case 1:
                    fragment.showHideFragment(fragment.fragments[1], fragment.fragments[0]);
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
