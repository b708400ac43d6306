/*
 * Abstract presenter linking MessageListModel to MessageListView. loadMessageList keeps
 * getMyMessages' three parameters in the same order.
 */
package com.lannetia.gdd.message;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class MessageListPresenter extends BasePresenter<MessageListModel, MessageListView> {
    public abstract void loadMessageList(String type, int userId,String usercode);
}
