/*
 * A ViewPager whose swiping can be switched off: while slidingEnabled is false, both touch hooks
 * return false without calling super, so swipes neither start nor turn pages, while child views
 * still receive their touches.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean slidingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.slidingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.slidingEnabled && super.onInterceptTouchEvent(ev);
    }

    public void setSlidingEnable(boolean isEnable) {
        slidingEnabled = isEnable;
    }
}
