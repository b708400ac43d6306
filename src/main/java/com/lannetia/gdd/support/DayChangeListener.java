package com.lannetia.gdd.support;

import android.util.Log;

import com.bigkoo.pickerview.d.f;

import java.util.Date;

/**
 * Change listener for the day picker; only logs, the date is not used.
 */
class DayChangeListener implements f {

    final DatePickerHelper owner;

    DayChangeListener(DatePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(Date date) {
        Log.i("pvBirthday", "onTimeSelectChanged");
    }
}
