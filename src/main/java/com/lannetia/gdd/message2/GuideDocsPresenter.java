/*
 * Loads guide document content through the model, sending success to GuideDocsObserver and failure
 * to GuideDocsErrorObserver, with the subscription kept in disposables.
 */
package com.lannetia.gdd.message2;

import com.lannetia.gdd.model.message.GuideDocumentApi;
import com.lannetia.gdd.message.GuideModel;
import com.lannetia.gdd.message.GuideView;
import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * @Description 指南文献内容逻辑处理
 */
public class GuideDocsPresenter extends BasePresenter<GuideModel, GuideView> {

    public static GuideDocsPresenter create() {
        return new GuideDocsPresenter();
    }

    // 加载指南文献内容数据
    public void loadGuideDocs() {
        // No request is made unless both a view and a model are present.
        if (view == null || model == null) {
            return;
        }
        // Passing false leaves the observer's silent flag off.
        disposables.add(model.loadGuideDocuments()
                .subscribe(new GuideDocsObserver(this, view, false), new GuideDocsErrorObserver(this, view)));
    }

    @Override
    protected GuideDocumentApi createService() {
        return GuideDocumentApi.create();
    }
}
