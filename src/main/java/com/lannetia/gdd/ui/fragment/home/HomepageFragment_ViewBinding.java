/*
 * Binds HomepageFragment's view fields to an inflated layout and wires its click handlers, using
 * Butter Knife's Unbinder. The constructor looks up each view by id, checks its type and stores it
 * on the fragment. Views that also take clicks are kept in this binder's own fields and get a
 * listener built with both this binder and the fragment. unbind must be called at most once after
 * construction. It clears the fragment's fields, detaches every listener and drops the saved
 * views.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.gdd.R;

public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, and that null is how a second unbind
     * is detected.
     */
    private HomepageFragment target;

    /**
     * Each view* field keeps a clickable view only so that unbind can remove its listener later.
     */
    private View viewYearChartInfo;

    private View viewOnSale;

    private View viewSaleOut;

    private View viewWaitOnShelf;

    private View viewLeftMenu;

    private View viewGoodsMore;

    private View viewOnSaleTitle;

    private View viewSaleOutTitle;

    private View viewWaitOnShelfTitle;

    /**
     * The ll_area view has no matching field on the fragment, so this is the only reference the
     * binder keeps to it.
     */
    private View viewArea;

    @UiThread
    public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
        this.target = target;

        // The view variable is reused for each clickable lookup: it is found untyped, cast for the
        // field, saved, and then given its listener.
        View view;
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mLlBygk = Utils.findRequiredViewAsType(source, R.id.ll_bygk, "field 'mLlBygk'", ViewGroup.class);
        target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
        // Clickable fields use findRequiredView plus castView instead of findRequiredViewAsType,
        // so the same View object can be both saved for unbinding and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_year_chart_info, "field 'tv_year_chart_info' and method 'onClick'");
        target.tv_year_chart_info = Utils.castView(view, R.id.tv_year_chart_info, "field 'tv_year_chart_info'", TextView.class);
        viewYearChartInfo = view;
        // The listener is built with both this binder and the fragment.
        view.setOnClickListener(new YearChartInfoClickListener(this, target));
        target.tvChangJia = Utils.findRequiredViewAsType(source, R.id.tv_chang_jia, "field 'tvChangJia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_on_sale, "field 'tvOnSale' and method 'onClick'");
        target.tvOnSale = Utils.castView(view, R.id.tv_on_sale, "field 'tvOnSale'", TextView.class);
        viewOnSale = view;
        view.setOnClickListener(new OnSaleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_sale_out, "field 'tvSaleOut' and method 'onClick'");
        target.tvSaleOut = Utils.castView(view, R.id.tv_sale_out, "field 'tvSaleOut'", TextView.class);
        viewSaleOut = view;
        view.setOnClickListener(new SaleOutClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_wait_on_shelf, "field 'tvWaitOnShelf' and method 'onClick'");
        target.tvWaitOnShelf = Utils.castView(view, R.id.tv_wait_on_shelf, "field 'tvWaitOnShelf'", TextView.class);
        viewWaitOnShelf = view;
        view.setOnClickListener(new WaitOnShelfClickListener(this, target));
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvThisMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_this_month_order, "field 'tvThisMonthOrder'", TextView.class);
        target.tvLastMonthOrder = Utils.findRequiredViewAsType(source, R.id.tv_last_month_order, "field 'tvLastMonthOrder'", TextView.class);
        target.mySwitch = Utils.findRequiredViewAsType(source, R.id.my_switch, "field 'mySwitch'", RadioGroup.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.pb_lineChart = Utils.findRequiredViewAsType(source, R.id.pb_lineChart, "field 'pb_lineChart'", ProgressBar.class);
        target.pb_goods = Utils.findRequiredViewAsType(source, R.id.pb_goods, "field 'pb_goods'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_left_menu, "field 'ivLeftMenu' and method 'onClick'");
        target.ivLeftMenu = Utils.castView(view, R.id.iv_left_menu, "field 'ivLeftMenu'", ImageButton.class);
        viewLeftMenu = view;
        view.setOnClickListener(new LeftMenuClickListener(this, target));
        target.llJysp = Utils.findRequiredViewAsType(source, R.id.ll_jysp, "field 'llJysp'", LinearLayout.class);
        target.tvSaleTag = Utils.findRequiredViewAsType(source, R.id.tv_sale_tag, "field 'tvSaleTag'", TextView.class);
        // lineTop, lineHorizontal and viewLastMTag are bound as plain View with no type check.
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        target.glVertical = Utils.findRequiredViewAsType(source, R.id.gl_vertical, "field 'glVertical'", Guideline.class);
        target.layoutCollaborateDrugstore = Utils.findRequiredViewAsType(source, R.id.layout_collaborate_drugstore, "field 'layoutCollaborateDrugstore'", LinearLayout.class);
        target.lineHorizontal = Utils.findRequiredView(source, R.id.line_horizontal, "field 'lineHorizontal'");
        target.tvLastM = Utils.findRequiredViewAsType(source, R.id.tv_lastM, "field 'tvLastM'", TextView.class);
        target.viewLastMTag = Utils.findRequiredView(source, R.id.view_lastMTag, "field 'viewLastMTag'");
        target.tvCurrentM = Utils.findRequiredViewAsType(source, R.id.tv_currentM, "field 'tvCurrentM'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goods_more, "field 'tvGoodsMore' and method 'onClick'");
        target.tvGoodsMore = Utils.castView(view, R.id.tv_goods_more, "field 'tvGoodsMore'", TextView.class);
        viewGoodsMore = view;
        view.setOnClickListener(new GoodsMoreClickListener(this, target));
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_on_sale_title, "field 'tvOnSaleTitle' and method 'onClick'");
        target.tvOnSaleTitle = Utils.castView(view, R.id.tv_on_sale_title, "field 'tvOnSaleTitle'", TextView.class);
        viewOnSaleTitle = view;
        view.setOnClickListener(new OnSaleTitleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_sale_out_title, "field 'tvSaleOutTitle' and method 'onClick'");
        target.tvSaleOutTitle = Utils.castView(view, R.id.tv_sale_out_title, "field 'tvSaleOutTitle'", TextView.class);
        viewSaleOutTitle = view;
        view.setOnClickListener(new SaleOutTitleClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_wait_on_shelf_title, "field 'tvWaitOnShelfTitle' and method 'onClick'");
        target.tvWaitOnShelfTitle = Utils.castView(view, R.id.tv_wait_on_shelf_title, "field 'tvWaitOnShelfTitle'", TextView.class);
        viewWaitOnShelfTitle = view;
        view.setOnClickListener(new WaitOnShelfTitleClickListener(this, target));
        target.tvShangyuexiaoshoue = Utils.findRequiredViewAsType(source, R.id.tv_shangyuexiaoshoue, "field 'tvShangyuexiaoshoue'", TextView.class);
        target.tvBenyueXiadanyaodianshu = Utils.findRequiredViewAsType(source, R.id.tv_benyue_xiadanyaodianshu, "field 'tvBenyueXiadanyaodianshu'", TextView.class);
        target.tvShangyueXiadanyaodianshu = Utils.findRequiredViewAsType(source, R.id.tv_shangyue_xiadanyaodianshu, "field 'tvShangyueXiadanyaodianshu'", TextView.class);
        target.tvXiaoshouehuanbi = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshouehuanbi, "field 'tvXiaoshouehuanbi'", TextView.class);
        // ll_area is only a click target, so it is found but never assigned to a fragment field.
        view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
        viewArea = view;
        view.setOnClickListener(new AreaClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageFragment target = this.target;
        // A second unbind, or an unbind after the target was cleared, fails here instead of
        // calling setOnClickListener on null views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so any later call hits the guard above.
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view without keeping the view
        // hierarchy reachable.
        target.tvArea = null;
        target.ivRight = null;
        target.mLlBygk = null;
        target.mLineChart = null;
        target.rv_goods = null;
        target.tv_year_chart_info = null;
        target.tvChangJia = null;
        target.tvOnSale = null;
        target.tvSaleOut = null;
        target.tvWaitOnShelf = null;
        target.tvSaleNum = null;
        target.tvThisMonthOrder = null;
        target.tvLastMonthOrder = null;
        target.mySwitch = null;
        target.tvUnit = null;
        target.refreshLayout = null;
        target.pb_lineChart = null;
        target.pb_goods = null;
        target.ivLeftMenu = null;
        target.llJysp = null;
        target.tvSaleTag = null;
        target.lineTop = null;
        target.glVertical = null;
        target.layoutCollaborateDrugstore = null;
        target.lineHorizontal = null;
        target.tvLastM = null;
        target.viewLastMTag = null;
        target.tvCurrentM = null;
        target.tvGoodsMore = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.tvOnSaleTitle = null;
        target.tvSaleOutTitle = null;
        target.tvWaitOnShelfTitle = null;
        target.tvShangyuexiaoshoue = null;
        target.tvBenyueXiadanyaodianshu = null;
        target.tvShangyueXiadanyaodianshu = null;
        target.tvXiaoshouehuanbi = null;

        // Removing the listeners breaks the link from each view back to this binder and the
        // fragment through its listener object.
        viewYearChartInfo.setOnClickListener(null);
        viewYearChartInfo = null;
        viewOnSale.setOnClickListener(null);
        viewOnSale = null;
        viewSaleOut.setOnClickListener(null);
        viewSaleOut = null;
        viewWaitOnShelf.setOnClickListener(null);
        viewWaitOnShelf = null;
        viewLeftMenu.setOnClickListener(null);
        viewLeftMenu = null;
        viewGoodsMore.setOnClickListener(null);
        viewGoodsMore = null;
        viewOnSaleTitle.setOnClickListener(null);
        viewOnSaleTitle = null;
        viewSaleOutTitle.setOnClickListener(null);
        viewSaleOutTitle = null;
        viewWaitOnShelfTitle.setOnClickListener(null);
        viewWaitOnShelfTitle = null;
        viewArea.setOnClickListener(null);
        viewArea = null;
    }
}
