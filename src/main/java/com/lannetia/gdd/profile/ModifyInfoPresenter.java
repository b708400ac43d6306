/*
 * Presenter that sends profile edits through the ProfileApi service. It routes the result to
 * ModifyInfoCallback on success or to ErrorConsumer on failure.
 */
package com.lannetia.gdd.profile;

import androidx.annotation.NonNull;

import com.lannetia.gdd.submit.ModifyPresenter;
import com.lannetia.gdd.submit.ModifyService;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.model.user.ProfileApi;

public class ModifyInfoPresenter extends ModifyPresenter {

    @NonNull
    public static ModifyInfoPresenter newInstance() {
        return new ModifyInfoPresenter();
    }

    @Override
    public void modify(String birthday, String email, String sex, int userId, String job, String usercode) {
        // Without an attached view or a created model, the call is dropped silently.
        if (view != null && model != null) {
            // Registering with rxManager ties this request to the presenter's other subscriptions
            // so they can be disposed together.
            rxManager.register(model.modify(birthday, email, sex, userId, job, usercode)
                    .subscribe(new ModifyInfoCallback(this, view), new ErrorConsumer(view)));
        }
    }

    @Override
    protected ModifyService createModel() {
        return ProfileApi.create();
    }
}
