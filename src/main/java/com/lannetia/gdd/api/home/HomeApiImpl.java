/*
 * Defines no requests of its own; create() returns a fresh, non-null instance on each call.
 */
package com.lannetia.gdd.api.home;

import androidx.annotation.NonNull;

import com.lannetia.gdd.home.HomeBaseModel;
import com.lannetia.utilslibrary.model.BaseModel;

public class HomeApiImpl extends BaseModel implements HomeBaseModel {

    @NonNull
    public static HomeApiImpl create(){
        return new HomeApiImpl();
    }
}
