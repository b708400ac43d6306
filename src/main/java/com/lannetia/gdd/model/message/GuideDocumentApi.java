/*
 * Implements GuideModel by reusing MessageDetailApi's service and onMain helper, so the request
 * has the same base URL as the message calls, runs on io and delivers its result on the main
 * thread.
 */
package com.lannetia.gdd.model.message;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.gdd.message.GuideModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

/**
 * The guide document's address and timestamp.
 */
public class GuideDocumentApi implements GuideModel {

    @NonNull
    public static GuideDocumentApi create() {
        return new GuideDocumentApi();
    }

    @Override
    public Observable<RequestBaseBean<GuideDocumentsBean>> loadGuideDocuments() {
        return MessageDetailApi.onMain(MessageDetailApi.service().loadGuideDocuments());
    }
}
