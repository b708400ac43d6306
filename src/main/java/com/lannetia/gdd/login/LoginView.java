/*
 * On login success the view receives the unwrapped UserInfoBean, not its RequestBaseBean envelope.
 */
package com.lannetia.gdd.login;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

public interface LoginView extends IBaseView {
    void loginSuccess(UserInfoBean userInfoBean);
}
