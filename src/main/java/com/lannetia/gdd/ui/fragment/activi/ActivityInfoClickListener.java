/*
 * Forwards each debounced click to the fragment's onViewClicked with the clicked view, so quick
 * repeat taps within the debounce window never reach the fragment.
 */
package com.lannetia.gdd.ui.fragment.activi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityInfoClickListener extends DebouncingOnClickListener {
  final ActivityInfoFragment_ViewBinding binding;
  final ActivityInfoFragment fragment;

  ActivityInfoClickListener(ActivityInfoFragment_ViewBinding binding, ActivityInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
