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
    final int page;

    MyMessageListObserver(MessagePresenter presenter, BaseView view, int page) {
        super(view);
        this.presenter = presenter;
        // Remembers the page this request asked for.
        this.page = page;
    }

    @Override
    public void onSuccess(RequestBaseBean<MyMessageBean> response) {
        // The page is committed only on success, so a failed load leaves presenter.page at the
        // last page that loaded, which readMessage then sends.
        presenter.page = page;
        List<MyMessageBean.Info> infos = response.getResult().getInfo();
        presenter.view.showMyMessages(infos);
    }
}
