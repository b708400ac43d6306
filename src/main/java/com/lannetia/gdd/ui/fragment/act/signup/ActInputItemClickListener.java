/*
 * Routes taps in an ActInputFragment image grid: the slot just past the selected images starts
 * picking more images, and any earlier slot opens the browser on the selected list.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;
import android.widget.AdapterView;

// 图片列表的子项点击
class ActInputItemClickListener implements AdapterView.OnItemClickListener {

    final ActInputFragment fragment;

    ActInputItemClickListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        try {
            // The extra cell sits at index size(); for example, with 3 images, position 3 picks
            // more. Exceptions from either call are printed and not rethrown.
            if (position == fragment.selectedImages.size()) {
                fragment.pickImages();

            } else {
                fragment.openImageBrowser(position, fragment.selectedImages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
