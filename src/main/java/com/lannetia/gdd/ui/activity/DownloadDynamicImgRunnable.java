/*
 * Downloads an image through Glide on the calling thread. On success it saves the local file path
 * in UserInfoStore and sets MainActivity's static success flag.
 */
package com.lannetia.gdd.ui.activity;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.lannetia.gdd.support.UserInfoStore;

import java.io.File;

class DownloadDynamicImgRunnable implements Runnable {
  final MainActivity activity;
  final String imagePath;

  DownloadDynamicImgRunnable(MainActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void run() {
    try {
      // Passing Integer.MIN_VALUE for both sizes asks Glide for the original size. get() blocks
      // until the file is ready, so run() belongs on a background thread.
      File file =
          Glide.with(activity)
              .download(imagePath)
              .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
              .get();
      if (file != null) {
        UserInfoStore.getInstance().saveDynamicImgPath(file.getAbsolutePath());
        MainActivity.isDownloadDynamicImgSuccess = true;
        Log.e(MainActivity.class.getSimpleName(), "---->" + file.getAbsolutePath());
      }
    } catch (Exception e) {
      // Any failure leaves both the flag and the stored path unchanged.
      e.printStackTrace();
    }
  }
}
