/*
 * Declares one call that fetches a MyMessageBean by String type, int user id and usercode, wrapped
 * in a RequestBaseBean inside an Observable.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface MessageListModel extends IBaseModel {
    Observable<RequestBaseBean<MyMessageBean>> getMyMessages(String type, int userId,String usercode );
}
