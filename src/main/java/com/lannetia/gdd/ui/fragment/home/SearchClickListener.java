/*
 * A ButterKnife debounced click listener: DebouncingOnClickListener calls doClick only for a click
 * that passes its debounce, and doClick hands the tapped view to the fragment given at
 * construction.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the debounced click, with the tapped view, to ActiviFragment.onViewClicked.
 */
class SearchClickListener extends DebouncingOnClickListener {
  final ActiviFragment_ViewBinding binding;

  final ActiviFragment fragment;

  SearchClickListener(ActiviFragment_ViewBinding binding, ActiviFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
