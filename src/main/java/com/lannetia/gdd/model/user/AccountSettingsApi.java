/*
 * Supplies a ReturnService built on BaseModel with no members of its own; create() returns a new
 * instance on every call.
 */
package com.lannetia.gdd.model.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.submit.ReturnService;
import com.lannetia.utilslibrary.model.BaseModel;

/**
 * Model of the settings screen; everything there is local, so it makes no request.
 */
public class AccountSettingsApi extends BaseModel implements ReturnService {

    @NonNull
    public static AccountSettingsApi create() {
        return new AccountSettingsApi();
    }
}
