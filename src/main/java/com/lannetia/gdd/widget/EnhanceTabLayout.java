/*
 * Wraps a Material TabLayout in a FrameLayout and adds tabs as plain text in call order. Linking a
 * ViewPager only attaches a listener, so the titles set here stay as they are.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are added one by one as text. Linking a ViewPager keeps those tabs (a
 * plain TabLayout would rebuild them from the adapter's page titles).
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // MODE_FIXED shares the width equally between tabs and does not scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void addTab(String title) {
        // Tabs are appended, so add them in page order if tab index is to match pager position.
        tabLayout.addTab(tabLayout.newTab().setText(title));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * A tab tap shows its page; the caller adds TabLayoutOnPageChangeListener for the other way.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Each call adds one more listener; none is removed here.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
