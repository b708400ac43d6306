/*
 * Presenter of the return kind whose model is the AccountSettingsApi service; everything else is
 * inherited from ReturnPresenter. Callers create it through newInstance.
 */
package com.lannetia.gdd.profile;

import androidx.annotation.NonNull;

import com.lannetia.gdd.submit.ReturnPresenter;
import com.lannetia.gdd.submit.ReturnService;
import com.lannetia.gdd.model.user.AccountSettingsApi;

public class SettingPresenter extends ReturnPresenter {


    @NonNull
    public static SettingPresenter newInstance() {
        return new SettingPresenter();
    }


    @Override
    protected ReturnService createModel() {
        return AccountSettingsApi.create();
    }
}
