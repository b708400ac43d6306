/*
 * On a successful feedback detail reply, tells the view which list row was read, then lets
 * MessagePresenter open the feedback detail screen.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.user.FeedBackDetailBean;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.functions.Consumer;

/**
 * 处理成功的请求数据
 * 查询意见反馈详情
 */
class FeedBackDetailConsumer implements Consumer<RequestBaseBean<FeedBackDetailBean>> {

    final MessagePresenter presenter;
    /**
     * List position of the tapped message, as given to readMessage.
     */
    final int index;

    FeedBackDetailConsumer(MessagePresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(RequestBaseBean<FeedBackDetailBean> response) throws Exception {
        //成功则更新消息阅读状态
        presenter.view.showUnreadCount(index);
        //显示反馈消息详情
        FeedBackDetailBean feedBackDetailBean = response.getResult();
        // showFeedBackDetail opens nothing for a null result, though the unread count above has
        // already changed.
        presenter.showFeedBackDetail(feedBackDetailBean);
    }
}
