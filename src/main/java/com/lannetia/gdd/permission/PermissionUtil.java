/*
 * Starts the system app-details screen, addressed by a "package:" URI that carries this app's
 * package name.
 */
package com.lannetia.gdd.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page of the system settings, where permissions are granted.
 */
public class PermissionUtil {

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // This flag is needed when the context is not an activity, such as the application
        // context; without it, startActivity fails from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
