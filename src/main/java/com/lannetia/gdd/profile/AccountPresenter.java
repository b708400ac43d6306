/*
 * Presenter of the cancel kind whose model is the AccountInfoApi service, with the shared request
 * handling inherited from CancelPresenter. Callers create it through newInstance.
 */
package com.lannetia.gdd.profile;

import androidx.annotation.NonNull;

import com.lannetia.gdd.submit.CancelPresenter;
import com.lannetia.gdd.submit.CancelService;
import com.lannetia.gdd.model.user.AccountInfoApi;

public class AccountPresenter extends CancelPresenter {


    @NonNull
    public static AccountPresenter newInstance() {
        return new AccountPresenter();
    }

    @Override
    protected CancelService createModel() {
        return AccountInfoApi.create();
    }
}
