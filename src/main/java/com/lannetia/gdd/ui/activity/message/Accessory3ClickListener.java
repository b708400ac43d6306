/*
 * Forwards clicks on the third attachment image to the activity's OnClick; ButterKnife's
 * debouncing base class ignores repeat clicks that arrive before it re-enables.
 */
package com.lannetia.gdd.ui.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Accessory3ClickListener extends DebouncingOnClickListener {
    final MessageDetailActivity_ViewBinding binding;

    final MessageDetailActivity activity;

    Accessory3ClickListener(MessageDetailActivity_ViewBinding binding, MessageDetailActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on unchanged, because OnClick tells the three attachments apart by
        // view id.
        activity.OnClick(view);
    }
}
