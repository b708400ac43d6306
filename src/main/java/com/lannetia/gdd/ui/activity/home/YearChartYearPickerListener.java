/*
 * Handles a pick in the year picker: it shows the label, keeps the year without its unit, and
 * reloads the year chart with the activity's year unit mode and province.
 */
package com.lannetia.gdd.ui.activity.home;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Year picker of the annual board: shows the picked "yyyy年" and reloads the year chart for it.
 */
class YearChartYearPickerListener implements OnOptionsSelectListener {
    final YearChartActivity activity;
    final List<String> years;

    YearChartYearPickerListener(YearChartActivity activity, List<String> years) {
        this.activity = activity;
        this.years = years;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String label = years.get(options1);
        activity.tv_current_year.setText(label);
        // Drops the unit suffix: "2018年" gives "2018".
        activity.currentYear = label.substring(0, label.length() - 1);
        // currentYear is stored before this check, so without userInfo the pick is still shown and
        // kept but not loaded.
        if (activity.userInfo == null) return;
        activity.mPresenter.loadYearChart("" + activity.userInfo.getId(), activity.yearUnitMode,
                activity.currentYear, activity.provinceId, activity.userInfo.getUsercode());
    }
}
