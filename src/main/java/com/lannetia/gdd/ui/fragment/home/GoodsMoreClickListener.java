/*
 * Debounced click listener for the home page's goods "more" control; it holds the binding and the
 * fragment.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click that passes ButterKnife's debounce to HomepageFragment.onClick, along with
 * the clicked view.
 */
class GoodsMoreClickListener extends DebouncingOnClickListener {
    final HomepageFragment_ViewBinding binding;
    final HomepageFragment fragment;

    GoodsMoreClickListener(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debounce gate is shared by ButterKnife's debounced listeners, so a tap right after
        // another debounced tap is dropped before this runs.
        this.fragment.onClick(view);
    }
}
