package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x's FileCallback (not served on Maven Central): saves the answer's body as
 * destFileDir/destFileName, reporting progress, then hands the file on. All reports come on the
 * main thread; a failed or cancelled request reports nothing (the app overrides no onError).
 */
public abstract class FileCallback implements Callback {
  private final Handler main = new Handler(Looper.getMainLooper());
  private final String destFileDir;
  private final String destFileName;

  public FileCallback(String destFileDir, String destFileName) {
    this.destFileDir = destFileDir;
    this.destFileName = destFileName;
  }

  public abstract void onSuccess(File file, Call call, Response response);

  public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
  }

  @Override
  public void onFailure(Call call, IOException e) {
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
      // The directory and name are used as given. The library falls back to a download folder, and
      // to a name taken from the response, when they are empty.
      File dir = new File(destFileDir);
      if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
      File file = new File(dir, destFileName);
      long total = response.body().contentLength();
      long done = 0;
      long start = SystemClock.elapsedRealtime();
      byte[] buffer = new byte[8192];
      try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
          done += n;
          long current = done;
          long speed = current * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
          main.post(() -> downloadProgress(current, total, total > 0 ? current * 1f / total : 0f, speed));
        }
      }
      if (!call.isCanceled()) main.post(() -> onSuccess(file, call, response));
    } catch (IOException ignored) {
      // nothing is reported, as above
    } finally {
      response.close();
    }
  }
}
