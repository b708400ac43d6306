/*
 * Shaped like MessageListView: a list of MyMessageBean.Info on success and an argument-free
 * showError.
 */
package com.lannetia.gdd.message;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

import java.util.List;

public interface MyMessageView extends IBaseView {
    void showMyMessageList(List<MyMessageBean.Info> infoList);

    void showError();
}
