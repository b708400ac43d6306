/*
 * Handles a pick in the month picker: it shows the label and derives currentMonth and
 * currentYearMonth. It then asks the presenter for the month chart with the activity's unit mode
 * and province. A label must end in a one-character unit.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Month picker of the annual board: shows the picked "MM月" and reloads the month chart for that
 * month of the current year ("yyyy-MM").
 */
class YearChartMonthPickerListener implements OnOptionsSelectListener {
    final YearChartActivity activity;
    final List<String> months;

    YearChartMonthPickerListener(YearChartActivity activity, List<String> months) {
        this.activity = activity;
        this.months = months;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String label = months.get(options1);
        activity.tv_current_month.setText(label);
        // Drops the unit suffix: "03月" gives "03".
        activity.currentMonth = label.substring(0, label.length() - 1);
        // This uses whatever currentYear holds, so currentYear "2018" with "03月" picked gives
        // "2018-03".
        activity.currentYearMonth = activity.currentYear + "-" + activity.currentMonth;
        // The month fields are already updated, so a later load still uses the picked month when
        // there is no userInfo now.
        if (activity.userInfo == null) return;
        activity.mPresenter.loadMonthChart("" + activity.userInfo.getId(), activity.monthUnitMode,
                activity.currentYearMonth, activity.provinceId, activity.userInfo.getUsercode());
    }
}
