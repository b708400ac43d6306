/*
 * Passes the GuideDocumentsBean from a successful guide documents reply to the view held by
 * GuideDocsPresenter.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.bean.message.GuideDocumentsBean;
import com.lannetia.gdd.handler.ResponseSubscriber;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BaseView;

/**
 * 处理成功的请求数据
 */
class GuideDocsObserver extends ResponseSubscriber<RequestBaseBean<GuideDocumentsBean>> {

    final GuideDocsPresenter presenter;

    /**
     * The silent flag goes only to the ResponseSubscriber constructor; loadGuideDocs passes false.
     */
    GuideDocsObserver(GuideDocsPresenter presenter, BaseView view, boolean silent) {
        super(view, silent);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(RequestBaseBean<GuideDocumentsBean> response) {
        GuideDocumentsBean documentsBean = response.getResult();
        // The result is forwarded even if null; any null handling is left to showGuideDocuments.
        presenter.view.showGuideDocuments(documentsBean);
    }
}
