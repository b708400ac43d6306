/*
 * Builds and shows an alert whose positive button opens the app's settings page through
 * PermissionUtil.
 */
package com.lannetia.gdd.helper;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lannetia.gdd.permission.PermissionUtil;

/**
 * The dialog shown when a permission was refused for good: it points to the app's settings page.
 */
public class PermissionDialogHelper {

    /**
     * permissionName is put in front of the hint; cancelable decides whether a cancel button
     * shows.
     */
    public static void showSettingDialog(Context context, String permissionName, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(permissionName + "权限，请到 “应用信息 -> 权限” 中授予！")
                .setCancelable(false)
                .setPositiveButton("去授权", (dialog, which) -> PermissionUtil.openAppSettings(context));
        // The back key and outside taps never dismiss this dialog, so without the cancel button
        // the only way out is the settings button.
        if (cancelable) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
