/*
 * Binds AdSpaceActivity's four view fields from the inflated layout and clears them on unbind.
 * Each lookup fails at once through findRequiredViewAsType if its id is missing or of another
 * type.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class AdSpaceActivity_ViewBinding implements Unbinder {
    private AdSpaceActivity target;

    @UiThread
    public AdSpaceActivity_ViewBinding(AdSpaceActivity target, View source) {
        this.target = target;

        // The activity's fields must stay non-private for these direct assignments to compile.
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", AppTitle.class);
        target.rvPc = Utils.findRequiredViewAsType(source, R.id.rv_pc, "field 'rvPc'", RecyclerView.class);
        target.rvApp = Utils.findRequiredViewAsType(source, R.id.rv_app, "field 'rvApp'", RecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdSpaceActivity target = this.target;
        // unbind may run once: target is nulled before the fields, so a second call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitle = null;
        target.rvPc = null;
        target.rvApp = null;
        target.statusView = null;
    }
}
