/*
 * Debounced click listener for the home page's area control; it keeps the view binding and the
 * fragment.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on ll_area. It forwards the debounced click, with the view, to HomepageFragment.onClick.
 */
class AreaClickListener extends DebouncingOnClickListener {
  final HomepageFragment_ViewBinding binding;

  final HomepageFragment fragment;

  AreaClickListener(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Only clicks the debounce accepts reach here. Passing the view lets one onClick serve all of
    // the home page's listeners.
    fragment.onClick(view);
  }
}
