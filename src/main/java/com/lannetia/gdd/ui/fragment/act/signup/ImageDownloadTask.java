/*
 * Downloads an image through Glide and reports the outcome to the fragment's handler. Message what
 * 1 carries the local file's absolute path, which is also saved in UserInfoStore; what 2 signals a
 * missing file or any exception. Integer.MIN_VALUE is Glide's original-size marker, and get()
 * blocks until the download ends, so run must execute off the main thread.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Message;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.lannetia.gdd.support.UserInfoStore;

import java.io.File;

class ImageDownloadTask implements Runnable {

    final String path;
    final PromotionMarketFragment fragment;

    ImageDownloadTask(PromotionMarketFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            File file = Glide.with(fragment.context)
                    .download(path)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            if (file != null && file.exists()) {
                Message message = Message.obtain();
                message.obj = file.getAbsolutePath();
                message.what = 1;
                fragment.handler.sendMessage(message);
                // The path is saved after the message is posted, so the handler may see it before
                // UserInfoStore holds it.
                UserInfoStore.getInstance().saveDynamicImgPath(file.getAbsolutePath());
                Log.e(PromotionMarketFragment.class.getSimpleName(), "" + file.getName());
                Log.e(PromotionMarketFragment.class.getSimpleName(), "" + file.getPath());
            } else {

                Message message = Message.obtain();
                message.what = 2;
                fragment.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Message.obtain();
            message.what = 2;
            fragment.handler.sendMessage(message);
        }
    }
}
