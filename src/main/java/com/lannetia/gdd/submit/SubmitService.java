/*
 * Model contract whose submit sends the content, title and user identifiers and returns an
 * Observable of a RequestBaseBean with no type argument.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;

import io.reactivex.Observable;

public interface SubmitService extends IBaseModel {
    Observable<RequestBaseBean> submit(String content, String title, int userId, String usercode);
}
