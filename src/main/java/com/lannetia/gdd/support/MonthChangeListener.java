package com.lannetia.gdd.support;

import android.util.Log;

import com.bigkoo.pickerview.d.f;

import java.util.Date;

/**
 * Change listener for the month picker; only logs, the date is not used.
 */
class MonthChangeListener implements f {

    final DatePickerHelper owner;

    MonthChangeListener(DatePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(Date date) {
        Log.i("pvBirthday", "onTimeSelectChanged");
    }
}
