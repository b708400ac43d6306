package com.lannetia.gdd.ui.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set on tv_year_chart_info. It forwards the debounced click to HomepageFragment.onClick.
 */
class HomepageClickListener2 extends DebouncingOnClickListener {
  final HomepageFragment_ViewBinding binding;

  final HomepageFragment fragment;

  HomepageClickListener2(HomepageFragment_ViewBinding binding, HomepageFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
