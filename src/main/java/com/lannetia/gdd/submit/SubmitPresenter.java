/*
 * Presenter contract for submitting titled content for a user, linking SubmitService with
 * SubmitView.
 */
package com.lannetia.gdd.submit;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class SubmitPresenter extends BasePresenter<SubmitService, SubmitView> {
    public abstract void submit(String content, String title, int userId, String usercode);
}
