/*
 * Hands the info list from a successful message list query to showMyMessageList on the view held
 * by PagedMessagePresenter.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.message.MyMessageBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 查询我的消息列表回调
 */
class PagedMessageObserver extends ResponseSubscriber<RequestBaseBean<MyMessageBean>> {

    final PagedMessagePresenter presenter;

    PagedMessageObserver(PagedMessagePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<MyMessageBean> response) {
        // The list is passed as returned, so an empty list reaches the view unchanged.
        presenter.view.showMyMessageList(response.getResult().getInfo());
    }
}
