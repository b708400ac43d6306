/*
 * Presenter contract for editing user details; modify takes the fields and identifiers and links
 * ModifyService with ModifyView.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class ModifyPresenter extends BasePresenter<ModifyService, ModifyView> {
    public abstract void modify(String birthday, String email, String sex, int userId, String job, String usercode);
}
