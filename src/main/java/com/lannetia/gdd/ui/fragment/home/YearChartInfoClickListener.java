/*
 * Click listener holding the view binding and the fragment. DebouncingOnClickListener filters out
 * a click that comes too soon after another, and doClick relays the rest with their view.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on tv_year_chart_info. It forwards the debounced click to HomepageFragment.onClick.
 */
class YearChartInfoClickListener extends DebouncingOnClickListener {
  final HomepageFragment_ViewBinding binding;

  final HomepageFragment fragment;

  YearChartInfoClickListener(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
