/*
 * Confirm listener for the yyyy-MM picker: the picked Date goes straight to the caller's
 * DateSelectListener, and the clicked view is ignored.
 */
package com.lannetia.gdd.support;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class MonthPickListener implements OnTimeSelectListener {

    final DatePickerHelper owner;
    final DatePickerHelper.DateSelectListener callback;

    MonthPickListener(DatePickerHelper owner, DatePickerHelper.DateSelectListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onTimeSelect(Date date, View view) {  //选中事件回调
        callback.onDateSelected(date);
    }
}
