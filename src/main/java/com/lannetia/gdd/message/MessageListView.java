/*
 * Success delivers a list of MyMessageBean.Info rather than the whole MyMessageBean, and showError
 * takes no argument.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

import java.util.List;

public interface MessageListView extends IBaseView {
    void showMessageList(List<MyMessageBean.Info> infoList);

    void showError();
}
