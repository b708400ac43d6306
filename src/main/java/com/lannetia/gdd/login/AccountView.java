/*
 * Two success callbacks for the SMS code and password reset requests, neither taking an argument;
 * the interface extends ICallbackView.
 */
package com.lannetia.gdd.login;

import com.lannetia.utilslibrary.mvp.ICallbackView;

public interface AccountView extends ICallbackView {
    void getSmsCodeSuccess();

    void resetPwdSuccess();
}
