/*
 * Turns one image path into a saved JPEG. It decodes and writes the image through
 * ImageUtils.saveBitmap under a name built from the current time. It then emits a File for that
 * name inside ImageUtils.appDir, or completes empty when saving fails. ImageUtils.loadImages
 * applies it to each path.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;

final class ImageSaveFunction implements Function<String, Observable<File>> {

    final Activity activity;

    final float targetSize;

    ImageSaveFunction(Activity activity, float targetSize) {
        this.activity = activity;
        this.targetSize = targetSize;
    }

    @Override
    public Observable<File> apply(String path) throws Exception {
        final String fileName = ImageUtils.joinStrings("image_", System.currentTimeMillis(), ".jpg");
        // Decodes at about 600x600 and gives the saved file, or no file when loading or writing
        // fails.
        return ImageUtils.saveBitmap(null, path, activity, 600, 600,
                fileName, targetSize) ?
                Observable.just(new File(ImageUtils.joinStrings(
                        ImageUtils.appDir.getAbsolutePath(),
                        File.separator,
                        fileName))) : Observable.<File>empty();
    }
}
