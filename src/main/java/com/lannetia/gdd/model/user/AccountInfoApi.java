/*
 * Exists only to supply a CancelService built on BaseModel; it declares no methods or fields of
 * its own, and create() returns a new instance each time.
 */
package com.lannetia.gdd.model.user;

import androidx.annotation.NonNull;

import com.lannetia.gdd.submit.CancelService;
import com.lannetia.utilslibrary.model.BaseModel;

/**
 * Model of the personal centre; the screen reads the stored user and makes no request.
 */
public class AccountInfoApi extends BaseModel implements CancelService {

    @NonNull
    public static AccountInfoApi create() {
        return new AccountInfoApi();
    }
}
