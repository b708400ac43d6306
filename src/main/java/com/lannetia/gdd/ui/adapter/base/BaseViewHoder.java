package com.lannetia.gdd.ui.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Protected no-argument constructor, so subclasses can be created without supplying an item view.
 */
public class BaseViewHoder extends RecyclerView.ViewHolder {
    protected BaseViewHoder() {
        //超类这里要传入View，所以任意传一个null
        super(null);
    }

}
