/*
 * Submits a sign-up form. It shows a wait dialog, turns the form map into a JSON string with Gson
 * and posts it through the promotion API. SignUpObserver handles a success and a plain
 * ErrorConsumer handles a failure.
 */
package com.lannetia.gdd.h.promotion;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lannetia.gdd.R;
import com.lannetia.gdd.promotion.contract.PromotionApiModel;
import com.lannetia.gdd.promotion.contract.SubmitPresenter;
import com.lannetia.gdd.api.promotion.PromotionApiImpl;
import com.lannetia.gdd.handler.ErrorConsumer;

import java.util.Map;

public class SignUpPresenter extends SubmitPresenter {
    /**
     * The private constructor leaves create as the only way to get an instance.
     */
    private SignUpPresenter() {
    }

    @NonNull
    public static SignUpPresenter create() {
        return new SignUpPresenter();
    }

    @Override
    public void submitForm(Map<String, Object> form) {
        // view must be set here: its context supplies the dialog text, and it is used before the
        // request is made.
        view.showWaitDialog(view.getContext().getString(R.string.sign_up_ing));
        Gson gson = new Gson();
        // Gson writes the map keys as JSON object names, so an empty map becomes "{}".
        String jsonString = gson.toJson(form);

        // This calls createApi() for a new API object rather than using model. Only the success
        // path closes the wait dialog.
        subscription.add(
                createApi().submitSignUpForm(jsonString)
                        .subscribe(new SignUpObserver(this, view, false),
                                new ErrorConsumer(view)));
    }

    @Override
    protected PromotionApiModel createApi() {
        return PromotionApiImpl.create();
    }
}
