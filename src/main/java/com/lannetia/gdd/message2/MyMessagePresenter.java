/*
 * Requests the user's messages by type, user id and user code, sending success to
 * MyMessageObserver and failure to MyMessageErrorObserver, with the subscription kept in
 * disposables.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.model.message.MyMessageApi;
import com.lannetia.gdd.message.MessageListModel;
import com.lannetia.gdd.message.MessageListPresenter;

/**
 * @Description 我的消息逻辑处理
 */
public class MyMessagePresenter extends MessageListPresenter {

    /*
     * 获取我的消息列表
     * */
    @Override
    public void loadMessageList(String type, int userId, String usercode) {
        // Without a view or model, nothing is sent.
        if (view == null || model == null) {
            return;
        }
        disposables.add(model.getMyMessages(type, userId, usercode)
                .subscribe(new MyMessageObserver(this, view), new MyMessageErrorObserver(this, view)));
    }

    @Override
    protected MessageListModel createService() {
        return MyMessageApi.create();
    }
}
