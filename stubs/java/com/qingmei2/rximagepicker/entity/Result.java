package com.qingmei2.rximagepicker.entity;

import android.net.Uri;

/**
 * Stand-in for RxImagePicker 2.x (not served on Maven Central): one picked image.
 */
public class Result {
    private final Uri uri;

    public Result(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
