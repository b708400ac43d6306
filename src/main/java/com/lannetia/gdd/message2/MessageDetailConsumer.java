/*
 * On a successful message detail reply, updates the read state of the tapped row, then lets
 * MessagePresenter open the message detail screen.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.message.MessageDetailBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.functions.Consumer;

/**
 * 查询消息详情
 */
class MessageDetailConsumer implements Consumer<RequestBaseBean<MessageDetailBean>> {

    final MessagePresenter presenter;
    /**
     * List position passed down from readMessage for showUnreadCount.
     */
    final int index;

    MessageDetailConsumer(MessagePresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(RequestBaseBean<MessageDetailBean> response) throws Exception {
        //成功则更新消息阅读状态
        presenter.view.showUnreadCount(index);
        //显示消息详情
        MessageDetailBean messageDetailBean = response.getResult();
        // showMessageDetail ignores a null result, after the unread count has already changed.
        presenter.showMessageDetail(messageDetailBean);
    }
}
