/*
 * Passes the VersionInfo result of a successful version-check reply to checkUpdateSuccess on the
 * view, reached through the HomePresenter that created it.
 */
package com.lannetia.gdd.home2;

import com.lannetia.gdd.bean.update.VersionInfo;
import com.lannetia.gdd.update.AppInfoView;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * @Description 版本检测回调类
 */
class CheckUpdateObserver extends ResponseSubscriber<RequestBaseBean<VersionInfo>> {

    final HomePresenter presenter;

    CheckUpdateObserver(HomePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<VersionInfo> response) {
        // Only the result is forwarded, not the response wrapper, in contrast to
        // NewMsgNumObserver.
        presenter.view.checkUpdateSuccess(response.getResult());
    }
}
