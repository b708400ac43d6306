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
    public void modify(String company, String customerLevel, String province, int qualificationState, String remark, String mobileNumber) {
        if (view != null && model != null) {
            rxManager.register(model.modify(company, customerLevel, province, qualificationState, remark, mobileNumber)
                    .subscribe(new ModifyInfoCallback(this, view), new ErrorConsumer(view)));
        }
    }

    @Override
    protected ModifyService createModel() {
        return ProfileApi.create();
    }
}
