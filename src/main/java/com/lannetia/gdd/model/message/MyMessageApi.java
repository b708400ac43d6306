/*
 * Implements MessageListModel by handing getMyMessages to MessageDetailApi's shared message-list
 * request, wrapped by onMain; it keeps no fields.
 */
package com.lannetia.gdd.model.message;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.message.MessageListModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

/**
 * The goods message list (MessageListModel, used by message2.MyMessagePresenter).
 */
public class MyMessageApi implements MessageListModel {

    @NonNull
    public static MyMessageApi create() {
        return new MyMessageApi();
    }

    @Override
    public Observable<RequestBaseBean<MyMessageBean>> getMyMessages(String type, int userId, String usercode) {
        // This call is the same as MessageListApi's, so only the three arguments select the
        // messages.
        return MessageDetailApi.onMain(MessageDetailApi.service().getMessageList(type, userId, usercode));
    }
}
