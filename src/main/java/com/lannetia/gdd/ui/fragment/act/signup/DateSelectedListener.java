/*
 * Receives a picked date and has the presenter format it for the start or end field. The text goes
 * into the edit view fixed at construction.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.support.DatePickerHelper;
import com.lannetia.gdd.widget.ActInputEditView;

import java.util.Date;

/**
 * type 1 is the start date and 2 the end date. A date the presenter rejects (it shows why) leaves
 * the field as it was.
 */
class DateSelectedListener implements DatePickerHelper.DateSelectListener {

    final ActInputFragment fragment;
    final int type;
    final ActInputEditView editView;

    DateSelectedListener(ActInputFragment fragment, int type, ActInputEditView editView) {
        this.fragment = fragment;
        this.type = type;
        this.editView = editView;
    }

    @Override
    public void onDateSelected(Date date) {
        // type is passed through unchanged, so one listener class serves both date fields and the
        // presenter makes the check.
        String text = fragment.presenter.formatDate(date, type);
        if (text != null) {
            editView.setDescription(text);
        }
    }
}
