/*
 * Handles the READ_PHONE_STATE result from LoginActivity's RxPermissions request and decides
 * whether login proceeds.
 */
package com.lannetia.gdd.ui.activity.login;

import com.tbruyelle.rxpermissions2.Permission;
import com.lannetia.gdd.R;
import com.lannetia.gdd.helper.PermissionDialogHelper;
import com.lannetia.utilslibrary.util.ToastUtil;

import io.reactivex.functions.Consumer;

class PhonePermissionConsumer implements Consumer<Permission> {
    private final LoginActivity activity;

    PhonePermissionConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Permission aPermission) throws Exception {
        // Only a granted permission submits the login.
        if (aPermission.granted) {
            activity.submitLogin();
        } else if (aPermission.shouldShowRequestPermissionRationale) {
            ToastUtil.showCenterToast(activity.getString(R.string.please_open_phone_permission));
        } else {
            PermissionDialogHelper.showSettingDialog(activity.context, activity.getString(R.string.phone_permission_name), false);
        }
    }
}
