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
 * Binds the three views MyVoucherFragment uses. Each lookup is required and fails if the id is
 * missing or the view has another type.
 */
public class MyVoucherFragment_ViewBinding implements Unbinder {
    private MyVoucherFragment target;

    @UiThread
    public MyVoucherFragment_ViewBinding(MyVoucherFragment target, View source) {
        this.target = target;
        target.rvMyVoucher = Utils.findRequiredViewAsType(source, R.id.rv_my_voucher, "field 'rvMyVoucher'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.svFragmentMyVoucher = Utils.findRequiredViewAsType(source, R.id.sv_fragment_my_voucher, "field 'svFragmentMyVoucher'", StatusViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVoucherFragment target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second unbind throw below.
            this.target = null;
            // The fields are nulled so the fragment holds no views after unbind.
            target.rvMyVoucher = null;
            target.refreshLayout = null;
            target.svFragmentMyVoucher = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
