/*
 * PopupWindow base that can dim its host activity while shown. With dimBackground on,
 * showAsDropDown and showAtLocation set the activity window alpha to 0.5 before showing. onDismiss
 * resets the alpha to 1 and then notifies the optional DismissListener. The activity is held
 * weakly, so each of these steps first checks that it is still present.
 */
package com.lannetia.gdd.widget.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class BasePopup extends PopupWindow
        implements PopupWindow.OnDismissListener {
    protected DismissListener dismissListener;
    /**
     * A weak reference, so an open popup does not keep a finished activity reachable; each use
     * re-reads get().
     */
    WeakReference<Activity> activityRef;
    private boolean dimBackground;

    public BasePopup(Activity context) {
        this.activityRef = new WeakReference<Activity>(context);
        // The popup is its own dismiss listener. Calling setOnDismissListener elsewhere replaces
        // it, and both the alpha reset and the DismissListener call then stop.
        setOnDismissListener(this);
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }


    @Override
    public void onDismiss() {
        // Alpha is reset to 1 whether or not dimBackground was on.
        if (activityRef.get() != null) {
            WindowManager.LayoutParams params = activityRef.get().getWindow().getAttributes();
            params.alpha = 1f;
            activityRef.get().getWindow().setAttributes(params);
        }
        // The DismissListener is notified after the alpha reset, on every dismissal.
        if (dismissListener != null) dismissListener.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is dimmed before super shows the popup, so the dim is already in place when
        // the popup appears.
        if (dimBackground && activityRef.get() != null) {
            WindowManager.LayoutParams params = activityRef.get().getWindow().getAttributes();
            params.alpha = 0.5f;
            activityRef.get().getWindow().setAttributes(params);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (dimBackground && activityRef.get() != null) {
            WindowManager.LayoutParams params = activityRef.get().getWindow().getAttributes();
            params.alpha = 0.5f;
            activityRef.get().getWindow().setAttributes(params);
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Read only when showing; changing it while the popup is shown leaves the current alpha until
     * dismissal.
     */
    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    public interface DismissListener<T> {
        void dismiss();
    }

}
