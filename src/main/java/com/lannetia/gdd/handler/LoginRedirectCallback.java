/*
 * Handles the answer to the login-expired dialog: on confirmation it finishes every activity
 * tracked by ActivityCollector and starts LoginActivity from the given activity; a negative answer
 * does nothing.
 */
package com.lannetia.gdd.handler;

import android.app.Activity;
import android.content.Intent;

import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.utilslibrary.ActivityCollector;
import com.lannetia.utilslibrary.dialog.DialogCallback;

class LoginRedirectCallback implements DialogCallback {

    final ResponseSubscriber subscriber;

    final Activity activity;

    LoginRedirectCallback(ResponseSubscriber subscriber, Activity activity) {
        this.subscriber = subscriber;
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isOk) {
        if (!isOk) {
            return;
        }
        // The tracked activities are finished before login starts, so none of the old screens
        // remain behind it.
        ActivityCollector.getInstance().finishAll();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
