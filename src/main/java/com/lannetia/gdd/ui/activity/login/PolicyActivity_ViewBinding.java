/*
 * Binds PolicyActivity's toolbar and WebView fields from the layout when constructed, and nulls
 * them again on unbind; it sets up no click listeners.
 */
package com.lannetia.gdd.ui.activity.login;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;

public class PolicyActivity_ViewBinding implements Unbinder {
    private PolicyActivity target;

    @UiThread
    public PolicyActivity_ViewBinding(PolicyActivity target, View source) {
        this.target = target;

        target.toolbarPolicy = Utils.findRequiredViewAsType(source, R.id.toolbar_policy, "field 'toolbarPolicy'", Toolbar.class);
        // A missing webView id makes binding fail at once, with the field name in the message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PolicyActivity target = this.target;
        // Calling unbind a second time throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarPolicy = null;
        target.webView = null;
    }
}
