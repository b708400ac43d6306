/*
 * Scroll listener for the MM picker; each wheel change only writes an info log and does not alter
 * the selection.
 */
package com.lannetia.gdd.support;

import android.util.Log;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import java.util.Date;

class MonthOnlyChangeListener implements OnTimeSelectChangeListener {

    final DatePickerHelper owner;

    MonthOnlyChangeListener(DatePickerHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelectChanged(Date date) {
        Log.i("pvBirthday", "onTimeSelectChanged");
    }
}
