/*
 * Adds nothing to LinearLayoutManager: it only passes the context up, which gives the default
 * vertical, non-reversed layout.
 */
package com.lannetia.gdd.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical LinearLayoutManager of the activity lists and their nested goods lists.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
