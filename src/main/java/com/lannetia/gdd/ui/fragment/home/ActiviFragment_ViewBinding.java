/*
 * Butter Knife binding for ActiviFragment: the constructor looks up each required view in the
 * given root, stores it in the fragment's fields, and attaches click listeners to the four
 * clickable views. Each of those listeners is built from this binding and the fragment. unbind
 * reverses this, nulling every view field and removing the listeners. It may be called only once.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.common.widget.RoundTextView;
import com.lannetia.gdd.R;
import com.lannetia.gdd.widget.MySwitchButton;

public class ActiviFragment_ViewBinding implements Unbinder {
    private ActiviFragment target;

    /**
     * These four views are kept so unbind can remove their click listeners after the fragment's
     * fields are cleared.
     */
    private View provinceView;
    private View chartDateView;
    private View searchView;
    private View searchDeleteView;

    @UiThread
    public ActiviFragment_ViewBinding(final ActiviFragment target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws IllegalStateException when the id is missing from the layout,
        // and the quoted text names the field in that message.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        provinceView = view;
        view.setOnClickListener(new ProvinceClickListener(this, target));

        // Views that are not clickable are only looked up and cast; no reference is kept here.
        target.switchChart = Utils.findRequiredViewAsType(source, R.id.switchChart, "field 'switchChart'", MySwitchButton.class);

        view = Utils.findRequiredView(source, R.id.tv_chart_date, "field 'tvChartDate' and method 'onViewClicked'");
        target.tvChartDate = Utils.castView(view, R.id.tv_chart_date, "field 'tvChartDate'", TextView.class);
        chartDateView = view;
        view.setOnClickListener(new ChartDateClickListener(this, target));

        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        target.llChartLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart_layout, "field 'llChartLayout'", LinearLayout.class);
        target.llListLayout = Utils.findRequiredViewAsType(source, R.id.ll_list_layout, "field 'llListLayout'", LinearLayout.class);

        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", RoundTextView.class);
        searchView = view;
        view.setOnClickListener(new SearchClickListener(this, target));

        target.layout_search = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layout_search'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'iv_search_delete' and method 'onViewClicked'");
        target.iv_search_delete = Utils.castView(view, R.id.iv_search_delete, "field 'iv_search_delete'", ImageView.class);
        searchDeleteView = view;
        view.setOnClickListener(new SearchDeleteClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActiviFragment target = this.target;
        // A second unbind fails fast, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All ten view fields set in the constructor are nulled so the fragment does not keep the
        // old view tree.
        target.tvProvince = null;
        target.switchChart = null;
        target.tvChartDate = null;
        target.rvCalendar = null;
        target.llChartLayout = null;
        target.tvTitleContent = null;
        target.tvSearch = null;
        target.llListLayout = null;
        target.layout_search = null;
        target.iv_search_delete = null;

        // Removing the listeners stops clicks on the old views from reaching this binding and the
        // fragment.
        provinceView.setOnClickListener(null);
        provinceView = null;
        chartDateView.setOnClickListener(null);
        chartDateView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        searchDeleteView.setOnClickListener(null);
        searchDeleteView = null;
    }
}
