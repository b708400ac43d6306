/*
 * Declares fetchMyMessages, which has the same parameters and result type as
 * MessageListModel.getMyMessages and MessageDetailModel.getMessageList.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface MyMessageModel extends IBaseModel {
    Observable<RequestBaseBean<MyMessageBean>> fetchMyMessages(String type, int userId, String usercode);
}
