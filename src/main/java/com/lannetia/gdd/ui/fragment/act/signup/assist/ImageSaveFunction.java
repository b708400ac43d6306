package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.app.Activity;

import io.reactivex.functions.Function;

import java.io.File;

/**
 * Maps each source path to a saved JPEG file under appDir.
 */
final class ImageSaveFunction implements Function<String, File> {

    final Activity activity;

    final float targetSize;

    ImageSaveFunction(Activity activity, float targetSize) {
        this.activity = activity;
        this.targetSize = targetSize;
    }

    @Override
    public File apply(String path) throws Exception {
        final String fileName = ImageUtils.joinStrings("image_", System.currentTimeMillis(), ".jpg");
        // Decodes at about 600x600 and returns the saved file, or null when loading or writing
        // fails.
        return ImageUtils.saveBitmap(null, path, activity, 600, 600,
                fileName, targetSize) ?
                new File(ImageUtils.joinStrings(
                        ImageUtils.appDir.getAbsolutePath(),
                        File.separator,
                        fileName)) : null;
    }
}
