package com.lannetia.gdd.ui.fragment.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;

/**
 * Binds the three views MyMessageFragment uses. Each lookup is required and fails if the id is
 * missing or the view has another type.
 */
public class MyMessageFragment_ViewBinding implements Unbinder {
    private MyMessageFragment target;

    @UiThread
    public MyMessageFragment_ViewBinding(MyMessageFragment target, View source) {
        this.target = target;
        target.rvMyMessage = Utils.findRequiredViewAsType(source, R.id.rv_my_message, "field 'rvMyMessage'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.svFragmentMyMessage = Utils.findRequiredViewAsType(source, R.id.sv_fragment_my_message, "field 'svFragmentMyMessage'", StatusViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageFragment target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second unbind throw below.
            this.target = null;
            // The fields are nulled so the fragment holds no views after unbind.
            target.rvMyMessage = null;
            target.refreshLayout = null;
            target.svFragmentMyMessage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
