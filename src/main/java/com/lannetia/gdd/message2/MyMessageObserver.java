/*
 * Hands the info list from a successful message list reply to showMessageList on the view held by
 * MyMessagePresenter.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 我的消息回调处理
 */
class MyMessageObserver extends ResponseSubscriber<RequestBaseBean<MyMessageBean>> {

    final MyMessagePresenter presenter;

    MyMessageObserver(MyMessagePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<MyMessageBean> response) {
        // The list is passed as returned, so an empty list reaches the view unchanged.
        presenter.view.showMessageList(response.getResult().getInfo());
    }
}
