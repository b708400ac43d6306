/*
 * Forwards fetchMyMessages to the message-list request on MessageDetailApi's service and returns
 * it wrapped by MessageDetailApi.onMain. The object holds no state, so every instance from
 * create() behaves the same.
 */
package com.lannetia.gdd.model.message;

import androidx.annotation.NonNull;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.message.MyMessageModel;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.Observable;

/**
 * The voucher message list (MyMessageModel, used by message2.PagedMessagePresenter).
 */
public class MessageListApi implements MyMessageModel {

    @NonNull
    public static MessageListApi create() {
        return new MessageListApi();
    }

    @Override
    public Observable<RequestBaseBean<MyMessageBean>> fetchMyMessages(String type, int userId, String usercode) {
        // MyMessageApi sends the same request, so the type, user id and usercode alone decide
        // which messages come back.
        return MessageDetailApi.onMain(MessageDetailApi.service().getMessageList(type, userId, usercode));
    }
}
