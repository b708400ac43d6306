/*
 * Streams an OkHttp response body into a file under the external storage root and reports progress
 * through a ProgressCallback. It returns the written file, or null on an I/O failure. An existing
 * file whose length equals the content length counts as already downloaded, and any other existing
 * file is replaced.
 */
package com.lannetia.gdd.download;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownloader {

    public File downloadFile(ResponseBody body, String fileName, ProgressCallback progressCallback) {
        InputStream is = null;
        // Bytes are copied in chunks of at most 2048, and each chunk may raise the reported
        // percentage.
        byte[] buf = new byte[2048];
        FileOutputStream fos = null;
        int lastRate = 0;
        File file = null;
        //储存下载文件的目录
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        long total = body.contentLength();
        try {
            is = body.byteStream();
            file = new File(savePath, fileName);
            long sum = 0;
            if (!file.exists()) {
                file.createNewFile();
            } else {
                // Example: with a 4096-byte file already present and a content length of 4096, it
                // reports 100 percent finished and returns without reading the body. The finally
                // block still closes the body.
                if (file.length() == total) {
                    progressCallback.onProgress(total, total, 100, true, file.toString());
                    return file;
                } else {
                    // A partial or stale file of another size is deleted and recreated empty
                    // before writing.
                    file.delete();
                    file = new File(savePath, fileName);
                    file.createNewFile();
                }
            }
            fos = new FileOutputStream(file);
            int len = 0;
            int rate;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Example: after 1024 of 4096 bytes the rate is 25, a whole percentage truncated
                // toward zero.
                rate = (int) (sum * 1.0f / total * 100);
                //进度更新,至少1%
                if (rate > lastRate) {
                    lastRate = rate;
                    progressCallback.onProgress(sum, total, rate, sum == total, file.toString());
                }
            }
            fos.flush();
            // With no content length (-1) no rate was sent, so the finish is sent once written.
            if (total < 0) progressCallback.onProgress(sum, sum, 100, true, file.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The body and stream are closed in a separate try block from the file stream, so a
            // failure closing one still lets the other close.
            try {
                body.close();
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
