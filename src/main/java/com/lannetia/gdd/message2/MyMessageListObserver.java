package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

import java.util.List;

/**
 * @Description 我的消息列表回调
 */
class MyMessageListObserver extends ResponseSubscriber<RequestBaseBean<MyMessageBean>> {

    final MessagePresenter presenter;
    final int userId;

    MyMessageListObserver(MessagePresenter presenter, BaseView view, int userId) {
        super(view);
        this.presenter = presenter;
        // Remembers the user id this request asked for.
        this.userId = userId;
    }

    @Override
    public void onSuccess(RequestBaseBean<MyMessageBean> response) {
        // The user id is committed only on success, so a failed load leaves presenter.userId at
        // the last one that loaded, which readMessage then sends.
        presenter.userId = userId;
        List<MyMessageBean.Info> infos = response.getResult().getInfo();
        presenter.view.showMyMessages(infos);
    }
}
