/*
 * Updates ImageBrowseActivity each time the ViewPager settles on a page, writing the activity's
 * package-visible fields directly.
 */
package com.lannetia.gdd.ui.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the page to save and, in delete mode, the "i/n" title in step with the shown page.
 */
class ImageBrowsePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
  final ImageBrowseActivity activity;

  ImageBrowsePageChangeListener(ImageBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // The index is written on every change, so the page to save follows the pager even when the
    // title is left alone.
    activity.pendingIndex = position;
    if (!activity.showSave) {
      activity.updateTitle(position);
    }
  }
}
