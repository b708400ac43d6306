/*
 * Looks up TbsActivity's reader container and title bar from the inflated layout, failing if
 * either is missing or has the wrong type, and clears both fields on unbind.
 */
package com.lannetia.gdd.ui.activity.message;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class TbsActivity_ViewBinding implements Unbinder {
    private TbsActivity target;

    @UiThread
    public TbsActivity_ViewBinding(TbsActivity target, View source) {
        this.target = target;

        target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
        target.atGuideDocuments = Utils.findRequiredViewAsType(source, R.id.at_guide_documents, "field 'atGuideDocuments'", AppTitle.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TbsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tbsView = null;
        target.atGuideDocuments = null;
    }
}
