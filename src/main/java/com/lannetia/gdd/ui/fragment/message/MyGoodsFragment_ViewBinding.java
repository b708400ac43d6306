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
 * Binds the three views MyGoodsFragment uses. Each lookup is required and fails if the id is
 * missing or the view has another type.
 */
public class MyGoodsFragment_ViewBinding implements Unbinder {
    private MyGoodsFragment target;

    @UiThread
    public MyGoodsFragment_ViewBinding(MyGoodsFragment target, View source) {
        this.target = target;
        target.rvMyGoods = Utils.findRequiredViewAsType(source, R.id.rv_my_goods, "field 'rvMyGoods'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.svFragmentMyGoods = Utils.findRequiredViewAsType(source, R.id.sv_fragment_my_goods, "field 'svFragmentMyGoods'", StatusViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGoodsFragment target = this.target;
        if (target != null) {
            // Clearing target first is what makes a second unbind throw below.
            this.target = null;
            // The fields are nulled so the fragment holds no views after unbind.
            target.rvMyGoods = null;
            target.refreshLayout = null;
            target.svFragmentMyGoods = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
