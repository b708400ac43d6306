/*
 * Abstract presenter pairing MyMessageModel with MyMessageView. loadMyMessagesPage takes
 * fetchMyMessages' parameters in the same order.
 */
package com.lannetia.gdd.message;

import com.lannetia.utilslibrary.mvp.BasePresenter;

public abstract class MyMessagePresenter extends BasePresenter<MyMessageModel, MyMessageView> {
    public abstract void loadMyMessagesPage(String type, int userId, String usercode);
}
