/*
 * Fills AboutActivity's three view fields from a root view by id, and clears them again on unbind.
 * The binder holds its target only between those two calls.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, and the
        // quoted text names the field in that error.
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", AppTitle.class);
        target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        AboutActivity target = this.target;
        // target is set to null below, so a second unbind lands here and throws; each binder can
        // be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.appTitle = null;
            target.tv_url = null;
            target.tv_email = null;

            return;
        }
    }

}
