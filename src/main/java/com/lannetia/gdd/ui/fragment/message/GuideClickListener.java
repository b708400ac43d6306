package com.lannetia.gdd.ui.fragment.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that passes the debounce to GuideFragment.onClick, which acts only on
 * tv_look.
 */
class GuideClickListener extends DebouncingOnClickListener {
    final GuideFragment_ViewBinding binding;
    final GuideFragment fragment;

    GuideClickListener(GuideFragment_ViewBinding binding, GuideFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
