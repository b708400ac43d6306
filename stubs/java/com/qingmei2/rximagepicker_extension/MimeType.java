package com.qingmei2.rximagepicker_extension;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for RxImagePicker 2.x's MimeType (not served on Maven Central): the image types a
 * picker shows.
 */
public final class MimeType {
    public static final MimeType INSTANCE = new MimeType();

    public Set<String> ofImage() {
        return new HashSet<>(Arrays.asList("image/jpeg", "image/png", "image/gif", "image/bmp", "image/webp"));
    }
}
