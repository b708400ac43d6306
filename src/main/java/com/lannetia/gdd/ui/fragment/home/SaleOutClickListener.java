/*
 * Debounced click listener for the home page's sold-out control; it holds the binding and the
 * fragment.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on tv_sale_out. It forwards the debounced click, with the view, to HomepageFragment.onClick.
 */
class SaleOutClickListener extends DebouncingOnClickListener {
  final HomepageFragment_ViewBinding binding;

  final HomepageFragment fragment;

  SaleOutClickListener(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The same handler serves SaleOutTitleClickListener, so the passed view is what distinguishes
    // the count from its title.
    fragment.onClick(view);
  }
}
