/*
 * Declares one call with no arguments that returns an Observable of a RequestBaseBean wrapping a
 * GuideDocumentsBean.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface GuideModel extends IBaseModel {
    Observable<RequestBaseBean<GuideDocumentsBean>> loadGuideDocuments();
}
