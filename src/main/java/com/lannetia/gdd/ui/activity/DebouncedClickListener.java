/*
 * Sends a click on an ImageBrowseActivity view to its onClick method. DebouncingOnClickListener
 * drops rapid repeat clicks before doClick runs.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
  final ImageBrowseActivity_ViewBinding binding;

  final ImageBrowseActivity activity;

  DebouncedClickListener(ImageBrowseActivity_ViewBinding binding, ImageBrowseActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
