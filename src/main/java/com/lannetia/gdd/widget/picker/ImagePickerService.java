package com.lannetia.gdd.widget.picker;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.sources.b_2;
import com.qingmei2.rximagepicker.ui.c;
import com.qingmei2.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;

import io.reactivex.l;

/**
 * WechatImagePickerActivity, set through componentClazz, is the screen this call opens.
 */
public interface ImagePickerService {

    /**
     * Opens the WeChat-style image picker as an activity.
     */
    @b_2(componentClazz = WechatImagePickerActivity.class, openAsFragment = false)
    l<com.qingmei2.rximagepicker.b.b_2> pickImages(Context context, c uiConfig);
}
