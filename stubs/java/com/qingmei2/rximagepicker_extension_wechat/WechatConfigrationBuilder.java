package com.qingmei2.rximagepicker_extension_wechat;

import android.content.Intent;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for RxImagePicker 2.x's WeChat-style configuration builder (not served on Maven
 * Central): which mime types, how many images at most, and the grid's column count.
 */
public class WechatConfigrationBuilder {
    public static final String EXTRA_MIME_TYPES = "rximagepicker.mimeTypes";
    public static final String EXTRA_MAX = "rximagepicker.maxSelectable";
    public static final String EXTRA_SPAN = "rximagepicker.spanCount";
    private final Set<String> mimeTypes;
    private int maxSelectable = 1;
    private int spanCount = 3;

    /**
     * mediaTypeExclusive is ignored in this stub; in the library, true keeps images and videos
     * from being picked together in one session.
     */
    public WechatConfigrationBuilder(Set<String> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
    }

    public WechatConfigrationBuilder maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public WechatConfigrationBuilder spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public ICustomPickerConfiguration build() {
        final ArrayList<String> types = new ArrayList<>(mimeTypes);
        final int max = maxSelectable, span = spanCount;
        return intent -> intent.putStringArrayListExtra(EXTRA_MIME_TYPES, types)
                .putExtra(EXTRA_MAX, max).putExtra(EXTRA_SPAN, span);
    }
}
