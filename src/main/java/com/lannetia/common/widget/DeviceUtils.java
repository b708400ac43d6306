/*
 * Reads the device's Android id from the secure settings through the application-wide context, so
 * a caller needs no context of its own.
 */
package com.lannetia.common.widget;

import android.provider.Settings;

import com.lannetia.utilslibrary.global.GlobalApplication;

/**
 * The device's id (Android id), as analytics reports it.
 */
public class DeviceUtils {

    public static String getDeviceId() {
        return Settings.Secure.getString(GlobalApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
