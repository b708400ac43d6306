/*
 * Switches the sign-up root between its two child fragments as tabs change: it shows the child at
 * the tab's index and hides the other.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.google.android.material.tabs.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final ActInputRootFragment fragment;


    TabSelectedListener(ActInputRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A selection made before both children exist is ignored, and tab positions other than 0
        // and 1 do nothing. Unselect and reselect take no action.
        if (fragment.childFragments[0] == null || fragment.childFragments[1] == null) return;
        int position = tab.getPosition();
        switch (position) {
            case 0:
                fragment.showHideFragment(fragment.childFragments[0], fragment.childFragments[1]);
                break;
            case 1:
                fragment.showHideFragment(fragment.childFragments[1], fragment.childFragments[0]);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
