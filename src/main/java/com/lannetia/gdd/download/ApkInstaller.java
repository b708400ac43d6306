/*
 * Opens the system package installer for an APK file on disk. On Android N and later the file is
 * shared through a FileProvider content URI with URI permissions granted; earlier versions get a
 * plain file URI.
 */
package com.lannetia.gdd.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * apk安装器
 */
public class ApkInstaller {

    /***
     * 安装apk组件，判断各个版本该如何处理apk文件
     * @param path apk文件的路径
     * @param context 上下文
     */
    public static void install(String path, Context context) {
        File apkFile = new File(path);
        // A missing file also has length 0, so an empty, absent or directory path returns quietly
        // without starting anything.
        if (apkFile.length() <= 0 || !apkFile.exists() || !apkFile.isFile()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority string must match a provider declared for this app, because file URIs
            // handed to another app throw on N and later.
            data = FileProvider.getUriForFile(context, "com.lannetia.gdd.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            data = Uri.parse("file://" + path);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
