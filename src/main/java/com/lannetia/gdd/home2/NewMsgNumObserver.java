/*
 * Forwards a successful new message count reply to the view held by HomePresenter.
 */
package com.lannetia.gdd.home2;

import com.lannetia.gdd.bean.home.NewMessageBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 最新消息数量回调类
 */
class NewMsgNumObserver extends ResponseSubscriber<RequestBaseBean<NewMessageBean>> {

    final HomePresenter presenter;

    NewMsgNumObserver(HomePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<NewMessageBean> response) {
        // The whole RequestBaseBean is passed, not getResult(), so the view unwraps the
        // NewMessageBean itself.
        presenter.view.newMsgNumSuccess(response);
    }
}
