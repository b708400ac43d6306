/*
 * Binds GoodsChartActivity's view fields to their layout ids, and sends clicks on tv_select_date
 * to a GoodsChartClickAction given this binding and the target. Each lookup fails at once when its
 * view is missing or of another type. unbind may run only once; it nulls every bound field and
 * detaches the click listener.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class GoodsChartActivity_ViewBinding implements Unbinder {
    private GoodsChartActivity target;
    /**
     * Kept only so unbind can detach the listener set on it; it is not a field of the activity.
     */
    private View selectDateView;

    @UiThread
    public GoodsChartActivity_ViewBinding(GoodsChartActivity target, View source) {
        this.target = target;

        target.rvGoodsChart = Utils.findRequiredViewAsType(source, R.id.rv_goods_chart, "field 'rvGoodsChart'", RecyclerView.class);
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", AppTitle.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_current_date = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tv_current_date'", TextView.class);
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        target.mySwitch = Utils.findRequiredViewAsType(source, R.id.my_switch, "field 'mySwitch'", RadioGroup.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.svActivityGoodsChart = Utils.findRequiredViewAsType(source, R.id.sv_activity_goods_chart, "field 'svActivityGoodsChart'", StatusViewLayout.class);
        // Fetched as a plain View since only its click is bound. The description string appears in
        // the error if the id is missing.
        View view = Utils.findRequiredView(source, R.id.tv_select_date, "method 'onClick'");
        this.selectDateView = view;
        view.setOnClickListener(new GoodsChartClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsChartActivity target = this.target;
        // target is nulled before anything else, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvGoodsChart = null;
        target.appTitle = null;
        target.refreshLayout = null;
        target.tv_current_date = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.mySwitch = null;
        target.tvUnit = null;
        target.svActivityGoodsChart = null;

        // Detaching the listener drops the view's hold on the click action, and with it the
        // action's reference to this binding.
        selectDateView.setOnClickListener(null);
        selectDateView = null;
    }
}
