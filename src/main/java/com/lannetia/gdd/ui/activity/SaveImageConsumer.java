/*
 * Takes the File from the image download stream and passes it to ImageBrowseActivity.saveImage,
 * together with the image path this consumer was built with.
 */
package com.lannetia.gdd.ui.activity;

import io.reactivex.functions.Consumer;

import java.io.File;

class SaveImageConsumer implements Consumer<File> {
  final ImageBrowseActivity activity;
  final String imagePath;

  SaveImageConsumer(ImageBrowseActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void accept(File file) throws Exception {
    activity.saveImage(imagePath, file);
  }
}
