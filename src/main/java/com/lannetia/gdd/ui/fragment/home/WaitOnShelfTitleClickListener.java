/*
 * Built with the binding and the fragment, like the other home-page listeners. It reaches doClick
 * only for clicks the debounce lets through, then calls the fragment's single onClick with the
 * view to act on.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that passes the debounce to HomepageFragment.onClick, with the clicked view.
 */
class WaitOnShelfTitleClickListener extends DebouncingOnClickListener {
    final HomepageFragment_ViewBinding binding;
    final HomepageFragment fragment;

    WaitOnShelfTitleClickListener(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
