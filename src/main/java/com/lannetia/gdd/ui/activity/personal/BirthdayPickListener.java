/*
 * When the date picker reports a chosen date, formats it as yyyy-MM-dd (four-digit year, two-digit
 * month and day) and writes it into the activity's birthday field.
 */
package com.lannetia.gdd.ui.activity.personal;

import com.lannetia.gdd.support.DatePickerHelper.DateSelectListener;
import com.lannetia.utilslibrary.util.DateUtil;

import java.util.Date;

class BirthdayPickListener implements DateSelectListener {
    final ModifyPersonalInfoActivity activity;

    BirthdayPickListener(ModifyPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date date) {
        String time = DateUtil.formatDate(date, "yyyy-MM-dd");
        activity.et_birthday.setText(time);
    }
}
