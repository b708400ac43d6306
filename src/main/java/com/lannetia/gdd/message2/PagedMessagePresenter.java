/*
 * Queries the user's message list through fetchMyMessages and routes the reply to
 * PagedMessageObserver or PagedMessageErrorObserver. Its base class is the imported
 * MyMessagePresenter of the message package, not the message2 class of the same name.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.model.message.MessageListApi;
import com.lannetia.gdd.message.MyMessagePresenter;
import com.lannetia.gdd.message.MyMessageModel;

/**
 * @Description 查询我的消息列表
 */
public class PagedMessagePresenter extends MyMessagePresenter {

    /**
     * 查询我的消息列表
     */
    @Override
    public void loadMyMessagesPage(String type, int userId, String usercode) {
        // Without a view or model, no request is made.
        if (view == null || model == null) {
            return;
        }
        //请求网络数据
        disposables.add(model.fetchMyMessages(type, userId, usercode)
                .subscribe(new PagedMessageObserver(this, view), new PagedMessageErrorObserver(this, view)));
    }

    @Override
    protected MyMessageModel createService() {
        return MessageListApi.create();
    }
}
