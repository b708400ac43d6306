/*
 * Declares three message calls: a message list by type, one message's detail, and one feedback's
 * detail. Each returns an Observable of a wrapped bean.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MessageDetailBean;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.bean.user.FeedBackDetailBean;
import com.lannetia.utilslibrary.mvp.IBaseModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

public interface MessageDetailModel extends IBaseModel {

    Observable<RequestBaseBean<MyMessageBean>> getMessageList(String type, int userId, String usercode);

    Observable<RequestBaseBean<MessageDetailBean>> getMessageDetail(String id, int userId, String usercode);

    /**
     * Unlike the other two calls, this one takes no userId, only the String id and usercode.
     */
    Observable<RequestBaseBean<FeedBackDetailBean>> getFeedBackDetail(String id, String usercode);

}
