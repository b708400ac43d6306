/*
 * Loads the user's message list and opens message or feedback details when a row is read. A list
 * load that succeeds stores its user id in userId through MyMessageListObserver, and readMessage
 * later reuses that id for message details. Detail replies come back to MessageDetailConsumer or
 * FeedBackDetailConsumer. These call showMessageDetail or showFeedBackDetail, which pack a Bundle
 * and start the matching activity.
 */
package com.lannetia.gdd.message2;

import android.os.Bundle;

import com.lannetia.gdd.model.message.MessageDetailApi;
import com.lannetia.gdd.bean.message.MessageDetailBean;
import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.bean.user.FeedBackDetailBean;
import com.lannetia.gdd.message.MessageDetailModel;
import com.lannetia.gdd.message.MessageDetailPresenter;
import com.lannetia.gdd.ui.activity.message.MessageDetailActivity;
import com.lannetia.gdd.ui.activity.personal.FeedBackDetailActivity;

/**
 * @Description 消息详情逻辑处理
 */
public class MessagePresenter extends MessageDetailPresenter {
    /**
     * Package-private so that MyMessageListObserver can set it, and 0 until a list load succeeds.
     * Example: a load for 42 succeeds and a later load for 7 fails, so readMessage still sends 42.
     */
    int userId;

    @Override
    protected MessageDetailModel createService() {
        return MessageDetailApi.create();
    }

    /**
     * 获取我的消息列表
     */
    @Override
    public void loadMyMessages(String type, int userId, String usercode) {
        // With no view or model, nothing is requested and userId stays unchanged.
        if (view == null || model == null) {
            return;
        }
        //请求网络数据
        disposables.add(model.getMessageList(type, userId, usercode)
                .subscribe(new MyMessageListObserver(this, view, userId), new MyMessageListErrorObserver(this, view)));
    }

    /**
     * 查看消息内容
     */
    @Override
    public void readMessage(int position, MyMessageBean.Info info, String usercode) {
        // The flag chooses the kind of detail; a null flag makes this String switch throw
        // NullPointerException.
        switch (info.getFlag()) {
            case "1"://flag=1的消息：
                // Passes the userId field, not a caller-supplied id.
                updateMessageState(position, info, userId, usercode);
                break;
            case "2"://flag=2的消息
                loadFeedBackDetail(position, info, usercode);
                break;
            // Any other flag, e.g. "3", does nothing, so no request is sent and the unread count
            // stays as it is.
            default:
                break;
        }

    }

    /**
     * 查询通知详情
     * 更新阅读状态
     */
    private void updateMessageState(int index, MyMessageBean.Info message, int userId, String usercode) {
        // userId is the presenter's userId field at the moment of the tap.
        if (view == null || model == null) {
            return;
        }
        //请求网络数据
        disposables.add(model.getMessageDetail(message.getId(), userId, usercode)
                .subscribe(new MessageDetailConsumer(this, index), new MessageDetailErrorPrinter(this)));
    }

    /**
     * 显示消息详情
     */
    void showMessageDetail(MessageDetailBean messageDetailBean) {
        // With a null view or a null detail, no screen opens.
        if (view == null || messageDetailBean == null) {
            return;
        }
        // Each value goes under a fixed string key, and the opened activity has to read the same
        // keys.
        Bundle bundle = new Bundle();
        bundle.putString("key_personal_message_heading", messageDetailBean.getHeading());
        bundle.putString("key_personal_message_publishcompany", messageDetailBean.getPublishCompany());
        bundle.putString("key_personal_message_publishdate", messageDetailBean.getPublishDate());
        bundle.putString("key_personal_message_content", messageDetailBean.getContent());
        //通知详情附件
        bundle.putString("key_personal_message_accessory1", messageDetailBean.getAccessory1());
        bundle.putString("key_personal_message_accessory2", messageDetailBean.getAccessory2());
        bundle.putString("key_personal_message_accessory3", messageDetailBean.getAccessory3());

        view.startActivity(MessageDetailActivity.class, bundle);
    }

    /**
     * 查询意见反馈详情
     */
    private void loadFeedBackDetail(int index, MyMessageBean.Info message, String usercode) {
        // Feedback details need no user id, only the message id and the user code.
        if (view == null || model == null) {
            return;
        }
        //请求网络数据
        disposables.add(model.getFeedBackDetail(message.getId(), usercode)
                .subscribe(new FeedBackDetailConsumer(this, index), new FeedBackDetailErrorPrinter(this)));
    }

    /**
     * 显示反馈消息详情
     */
    void showFeedBackDetail(FeedBackDetailBean feedBackDetailBean) {
        // With a null view or a null detail, no screen opens.
        if (view == null || feedBackDetailBean == null) {
            return;
        }
        // The feedback keys use their own key_personal_fb_ names, separate from the message detail
        // keys.
        Bundle bundle = new Bundle();
        //意见反馈详情
        bundle.putString("key_personal_fb_submit_heading", feedBackDetailBean.getHeading());
        bundle.putString("key_personal_fb_submit_date", feedBackDetailBean.getSubmitDate());
        bundle.putString("key_personal_fb_operate_date", feedBackDetailBean.getOperateDate());
        bundle.putString("key_personal_fb_opinion", feedBackDetailBean.getOpinion());
        bundle.putString("key_personal_fb_operate_opinion", feedBackDetailBean.getOperateOpinion());

        view.startActivity(FeedBackDetailActivity.class, bundle);
    }
}
