/*
 * Handles each successful image upload. It stores the result on the presenter and requests the
 * next upload. Once the stored count reaches the subscriber's total, it puts the file list into
 * the params and hands them to the caller's callback.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ImageUploadSuccessCallback extends ResponseSubscriber<RequestBaseBean<ImageUploadApiBean>> {

    final ImageUploadSubscriber subscriber;

    ImageUploadSuccessCallback(ImageUploadSubscriber subscriber, IBaseView view, boolean silent) {
        super(view, silent);
        this.subscriber = subscriber;
    }

    @Override
    public void onSuccess(RequestBaseBean<ImageUploadApiBean> bean) {
        subscriber.presenter.uploadedImages.add(bean.getResult());
        subscriber.presenter.subscription.request(1);
        // For example, with a total of 3, the third success brings uploadedImages to size 3, so
        // "files" gets three maps of fileSize and url and onResult runs once.
        if (subscriber.total == subscriber.presenter.uploadedImages.size()) {
            // 处理图片地址
            List<Map<String, Object>> imageList = new ArrayList<>();
            for (ImageUploadApiBean item : subscriber.presenter.uploadedImages) {
                Map<String, Object> imgMap = new HashMap<>();
                imgMap.put("fileSize", item.getFileSize());
                imgMap.put("url", item.getFileName());
                imageList.add(imgMap);
            }
            subscriber.params.put("files", imageList);
            subscriber.callback.onResult(subscriber.params);
        }
    }
}
