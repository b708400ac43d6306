/*
 * Deletes the image shown in ImageBrowseActivity. It posts the current index on RxBus under code
 * 10003 and removes that URL from the activity's list. It then closes the activity if the list is
 * empty, or otherwise refreshes the pager and possibly the title.
 */
package com.lannetia.gdd.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lannetia.utilslibrary.rxbus.RxBus;

import java.util.ListIterator;

class ImageDeleteClickListener implements View.OnClickListener {
  final ImageBrowseActivity activity;

  ImageDeleteClickListener(ImageBrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    int currentIndex = activity.imageBrowseViewPager.getCurrentItem();
    Bundle bundle = new Bundle();
    bundle.putInt("index", currentIndex);
    // The event goes out before removal, so listeners get the index as it was when the user
    // clicked.
    RxBus.getInstance().post(10003, bundle);
    // Remove the first entry matching the currently shown image
    for (ListIterator<String> it = activity.imageList.listIterator(); it.hasNext(); ) {
      String url = it.next();
      // Matching is by value, so with duplicates the earliest copy is removed: for [a, b, a]
      // showing index 2, index 0 goes.
      if (TextUtils.equals(url, activity.imageList.get(currentIndex))) {
        it.remove();
        break;
      }
    }
    if (activity.imageList.size() == 0) {
      activity.finish();
    } else {
      activity.imageBrowseViewPager.getAdapter().notifyDataSetChanged();
      if (!activity.showSave) {
        activity.updateTitle(activity.imageBrowseViewPager.getCurrentItem());
      }
    }
  }
}
