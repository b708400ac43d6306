/*
 * Success handler for ModifyInfoPresenter's profile update: it shows a confirmation toast, then
 * tells the presenter's view the change succeeded. The view given to the constructor goes to
 * ResponseSubscriber.
 */
package com.lannetia.gdd.profile;

import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

class ModifyInfoCallback extends ResponseSubscriber<RequestBaseBean> {

    final ModifyInfoPresenter presenter;

    ModifyInfoCallback(ModifyInfoPresenter presenter, IBaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean responseBaseBean) {
        // Uses the presenter's current view rather than the one given to the constructor.
        presenter.view.showToast("个人信息修改成功");
        presenter.view.modifySuccess();
    }
}
