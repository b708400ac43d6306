/*
 * Reacts to the push switch. Checking it shows a "push turned on" toast and resumes JPush, and
 * unchecking it shows a "push turned off" toast and stops JPush, both through the application
 * context.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.lannetia.utilslibrary.util.ToastUtil;

class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            ToastUtil.showCenterToast("推送已打开");
            JPushInterface.resumePush(activity.getApplicationContext());
        } else {
            ToastUtil.showCenterToast("推送已关闭");
            JPushInterface.stopPush(activity.getApplicationContext());
        }
    }
}
