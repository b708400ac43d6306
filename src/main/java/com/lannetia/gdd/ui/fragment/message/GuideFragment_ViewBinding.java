package com.lannetia.gdd.ui.fragment.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;

public class GuideFragment_ViewBinding implements Unbinder {
    private GuideFragment target;
    private View lookView;

    @UiThread
    public GuideFragment_ViewBinding(GuideFragment target, View source) {
        this.target = target;
        // Required lookups fail at once if the layout lacks the view. The quoted field and method
        // names appear in that error.
        View view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onClick'");
        target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
        // The clicked view is kept so that unbind can detach its listener.
        this.lookView = view;
        view.setOnClickListener(new GuideClickListener(this, target));
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusViewLayout = Utils.findRequiredViewAsType(source, R.id.status_view_layout, "field 'statusViewLayout'", StatusViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.tvLook = null;
            target.refreshLayout = null;
            target.statusViewLayout = null;
            this.lookView.setOnClickListener(null);
            this.lookView = null;
            return;
        }
        // Reached only on a second unbind, because the first call clears target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
