/*
 * Wraps a blocking Glide download of imageUrl as an RxJava source that emits the local File once
 * and then completes.
 */
package com.lannetia.gdd.ui.activity;

import com.bumptech.glide.Glide;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

class ImageDownloadSource implements ObservableOnSubscribe<File> {
  final ImageBrowseActivity activity;
  final String imageUrl;

  ImageDownloadSource(ImageBrowseActivity activity, String imageUrl) {
    this.activity = activity;
    this.imageUrl = imageUrl;
  }

  @Override
  public void subscribe(ObservableEmitter<File> e) throws Exception {
    // get() blocks the subscribing thread. An exception thrown here leaves subscribe, and
    // Observable.create delivers it as onError.
    e.onNext(
        Glide.with(activity)
            .download(imageUrl)
            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .get());
    e.onComplete();
  }
}
