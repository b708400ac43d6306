package com.lannetia.gdd.support;

import android.util.Log;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

/**
 * Change listener for the year picker; only logs, the date is not used.
 */
class YearChangeListener implements OnTimeSelectChangeListener {

    final DatePickerHelper owner;

    YearChangeListener(DatePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvBirthday", "onTimeSelectChanged");
    }
}
