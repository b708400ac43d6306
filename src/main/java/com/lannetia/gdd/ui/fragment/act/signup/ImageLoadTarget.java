/*
 * Glide target that receives the loaded image file for ActIntroFragment and puts it into the
 * fragment's intro image view. It reaches the fragment through the StoragePermissionConsumer that
 * started the load.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

class ImageLoadTarget extends SimpleTarget<File> {

    final StoragePermissionConsumer owner;

    ImageLoadTarget(StoragePermissionConsumer owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // The load finishes later, so the file is dropped if the fragment has lost its activity or
        // is not visible.
        if (owner.fragment.getActivity() == null) return;
        if (!owner.fragment.isVisible()) return;
        owner.fragment.introImage.setImage(resource);

    }
}
