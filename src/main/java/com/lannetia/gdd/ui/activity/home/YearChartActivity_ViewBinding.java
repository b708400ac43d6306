/*
 * Binds YearChartActivity's views from a root view and wires the two select labels to debounced
 * click actions that call the activity's onClick. The constructor fills the activity's view
 * fields, and unbind nulls them and detaches the two listeners it set. Binding must finish before
 * the activity touches any chart or label, and unbind may run only once.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lannetia.gdd.R;
import com.lannetia.gdd.widget.MySwitchButton;
import com.lannetia.utilslibrary.widgets.AppTitle;

/**
 * 年度看板
 */

public class YearChartActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses it to detect a second call.
     */
    private YearChartActivity target;
    /**
     * The two clickable labels are kept so that unbind can remove their listeners.
     */
    private View viewSelectYear;
    private View viewSelectMonth;

    @UiThread
    public YearChartActivity_ViewBinding(YearChartActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another type, so a layout change shows up at bind time.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", AppTitle.class);
        // The description names both the field and the onClick method, and it is used in the
        // lookup's error text.
        view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tv_select_year' and method 'onClick'");
        target.tv_select_year = Utils.castView(view, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
        viewSelectYear = view;
        // Clicks go through the debounced action, which forwards them to
        // YearChartActivity.onClick.
        view.setOnClickListener(new YearChartYearClickAction(this, target));
        view = Utils.findRequiredView(source, R.id.tv_select_month, "field 'tv_select_month' and method 'onClick'");
        target.tv_select_month = Utils.castView(view, R.id.tv_select_month, "field 'tv_select_month'", TextView.class);
        viewSelectMonth = view;
        view.setOnClickListener(new YearChartMonthClickAction(this, target));
        target.tv_current_month = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tv_current_month'", TextView.class);
        target.tv_current_year = Utils.findRequiredViewAsType(source, R.id.tv_current_year, "field 'tv_current_year'", TextView.class);
        target.switchYear = Utils.findRequiredViewAsType(source, R.id.switchYear, "field 'switchYear'", MySwitchButton.class);
        target.switchMonth = Utils.findRequiredViewAsType(source, R.id.switchMonth, "field 'switchMonth'", MySwitchButton.class);
        target.tv_year_unit = Utils.findRequiredViewAsType(source, R.id.tv_year_unit, "field 'tv_year_unit'", TextView.class);
        target.tv_month_unit = Utils.findRequiredViewAsType(source, R.id.tv_month_unit, "field 'tv_month_unit'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        YearChartActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.barChart = null;
            target.lineChart = null;
            target.mTitle = null;
            target.tv_select_year = null;
            target.tv_select_month = null;
            target.tv_current_month = null;
            target.tv_current_year = null;
            target.switchYear = null;
            target.switchMonth = null;
            target.tv_year_unit = null;
            target.tv_month_unit = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold actions that point at the activity.
            this.viewSelectYear.setOnClickListener(null);
            this.viewSelectYear = null;
            this.viewSelectMonth.setOnClickListener(null);
            this.viewSelectMonth = null;
        }
    }
}
