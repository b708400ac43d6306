/*
 * LinearLayoutManager whose vertical scrolling is switched off.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical layout manager for a list nested in another list: it lays out every row (the list is as
 * tall as its rows) and leaves scrolling to the outer list.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops this list from taking vertical drags, so a scrolling parent
        // handles them. Horizontal behaviour is unchanged.
        return false;
    }
}
