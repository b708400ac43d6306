package com.lannetia.gdd.profile;

import com.lannetia.gdd.submit.SubmitService;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.model.user.AccountApi;

public class SubmitPresenter extends com.lannetia.gdd.submit.SubmitPresenter {


    @Override
    public void submit(String companyName, String contactName, int customerType, String allCompanyAddressStr) {
        if (view != null && model != null) {
            rxManager.register(model.submit(companyName, contactName, customerType, allCompanyAddressStr)
                    .subscribe(new SubmitCallback(this, view), new ErrorConsumer(view)));
        }
    }

    @Override
    protected SubmitService createModel() {
        return AccountApi.create();
    }
}
