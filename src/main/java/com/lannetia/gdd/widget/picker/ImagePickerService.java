/*
 * Declares a picker call whose implementation RxImagePicker builds from the annotation. The
 * Observable emits a Result for each picked image, and the passed configuration styles the picker
 * screen.
 */
package com.lannetia.gdd.widget.picker;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;

import io.reactivex.Observable;

public interface ImagePickerService {

    /**
     * Opens the WeChat-style image picker as an activity.
     */
    @Gallery(componentClazz = WechatImagePickerActivity.class, openAsFragment = false)
    Observable<Result> pickImages(Context context, ICustomPickerConfiguration uiConfig);
}
