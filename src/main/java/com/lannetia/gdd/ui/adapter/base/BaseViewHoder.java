package com.lannetia.gdd.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Protected constructor, so subclasses hand their item view to the ViewHolder base, which rejects
 * null.
 */
public class BaseViewHoder extends RecyclerView.ViewHolder {
    protected BaseViewHoder(View itemView) {
        super(itemView);
    }

}
