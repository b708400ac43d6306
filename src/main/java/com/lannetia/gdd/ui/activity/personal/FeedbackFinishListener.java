/*
 * Dialog callback that closes the feedback activity only when the user confirms (isOk true); a
 * cancel leaves the screen open.
 */
package com.lannetia.gdd.ui.activity.personal;

import com.lannetia.utilslibrary.dialog.DialogCallback;

class FeedbackFinishListener implements DialogCallback {
    final FeedbackActivity activity;

    FeedbackFinishListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean isOk) {
        if (isOk) activity.finish();
    }
}
