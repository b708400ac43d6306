/*
 * Callbacks for a filled message list and an empty one, which takes no argument. showUnreadCount
 * receives only an int position.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

public interface MessageDetailView extends BaseView {
    void showMyMessages(List<MyMessageBean.Info> infoList);

    void showEmptyMessages();

    void showUnreadCount(int position);
}
