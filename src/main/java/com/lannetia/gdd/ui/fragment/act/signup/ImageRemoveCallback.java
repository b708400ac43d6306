/*
 * Removes the cleared image from the fragment's selected list and gives the adapter the shortened
 * list.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.ui.adapter.activi.PicSelectorAdapter;

class ImageRemoveCallback implements PicSelectorAdapter.OnPhotoClearListener {

    final ActInputFragment fragment;

    ImageRemoveCallback(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClear(int position) {
        // The position must be a valid index into selectedImages, otherwise remove throws.
        fragment.selectedImages.remove(position);
        fragment.imageAdapter.setData(fragment.selectedImages);
    }
}
