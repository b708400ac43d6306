/*
 * Forwards clicks on the skip layout to SplashActivity.onClick; ButterKnife's
 * DebouncingOnClickListener drops a click that follows another too closely.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashSkipClickListener extends DebouncingOnClickListener {
  final SplashActivity_ViewBinding binding;
  final SplashActivity activity;

  SplashSkipClickListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
