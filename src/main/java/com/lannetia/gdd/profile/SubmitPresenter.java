/*
 * Presenter that submits a title and content for a user through the AccountApi service. It sends
 * success to SubmitCallback and failure to ErrorConsumer.
 */
package com.lannetia.gdd.profile;

import com.lannetia.gdd.submit.SubmitService;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.model.user.AccountApi;

/**
 * The parent is named in full because it shares this class's simple name.
 */
public class SubmitPresenter extends com.lannetia.gdd.submit.SubmitPresenter {


    @Override
    public void submit(String content, String title, int userId, String usercode) {
        // Nothing is sent unless both a view and a model are present.
        if (view != null && model != null) {
            rxManager.register(model.submit(content, title, userId, usercode)
                    .subscribe(new SubmitCallback(this, view), new ErrorConsumer(view)));
        }
    }

    @Override
    protected SubmitService createModel() {
        return AccountApi.create();
    }
}
