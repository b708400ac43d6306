/*
 * Runs synchronously on the caller's thread. It checks the source file, builds a name from the url
 * and makes the gdd folder under public Pictures. It then copies the bytes, broadcasts a media
 * scan and reports through SaveCallback.
 */
package com.lannetia.utilslibrary.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a downloaded image into the public Pictures folder and tells the media scanner.
 */
public class ImageSaveUtil {

  public interface SaveCallback {
    void onSuccess();

    void onFailure();
  }

  /**
   * The copy is named after the url's last path segment (".jpg" added when it has no extension).
   * A missing source file or a failed copy reports onFailure.
   */
  public static void saveFile(Context context, String url, File file, SaveCallback callback) {
    if (file == null || !file.isFile()) {
      callback.onFailure();
      return;
    }
    // The last path segment excludes any query, so a url ending in /b.png?x=1 gives b.png.
    String name = Uri.parse(url).getLastPathSegment();
    // Falls back to the current time in milliseconds when the url has no path segment.
    if (name == null || name.isEmpty()) name = String.valueOf(System.currentTimeMillis());
    if (!name.contains(".")) name += ".jpg";
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gdd");
    File target = new File(dir, name);
    if (!dir.isDirectory() && !dir.mkdirs()) {
      callback.onFailure();
      return;
    }
    // FileOutputStream overwrites any file already at that name; try-with-resources closes both
    // streams on success or failure.
    try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
    } catch (IOException e) {
      callback.onFailure();
      return;
    }
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
    callback.onSuccess();
  }
}
