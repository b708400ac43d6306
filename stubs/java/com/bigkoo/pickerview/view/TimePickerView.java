/** Stand-in for Android-PickerView 4.1.x (not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Columns year, month, day, hour, minute, second; type[i] tells which are shown. Hidden columns
 * keep the start date's values. The chosen date is kept within the range.
 */
public class TimePickerView extends BasePickerView {
  private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
      Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
  private final OnTimeSelectListener listener;
  private final OnTimeSelectChangeListener changeListener;
  private final NumberPicker[] wheels = new NumberPicker[6];
  private final Calendar startDate;
  private final Calendar endDate;

  public TimePickerView(Context context, String cancelText, String submitText, boolean isDialog,
                        OnTimeSelectListener listener, OnTimeSelectChangeListener changeListener,
                        boolean[] type, Calendar date, Calendar startDate, Calendar endDate) {
    super(context, cancelText, submitText, isDialog);
    this.listener = listener;
    this.changeListener = changeListener;
    this.startDate = startDate;
    this.endDate = endDate;
    Calendar current = date != null ? date : Calendar.getInstance();
    int startYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
    int endYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
    // Months always span 1..12 and days 1..31 here, whatever the month and range; the library
    // narrows both columns to the month's length and to startDate and endDate.
    int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    for (int i = 0; i < 6; i++) {
      wheels[i] = addColumn();
      int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
      setRange(wheels[i], ranges[i][0], ranges[i][1], value);
      wheels[i].setVisibility(type == null || type[i] ? View.VISIBLE : View.GONE);
      wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
          if (TimePickerView.this.changeListener != null) {
            TimePickerView.this.changeListener.onTimeSelectChanged(selectedTime().getTime());
          }
        }
      });
    }
  }

  private Calendar selectedTime() {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1, wheels[3].getValue(),
        wheels[4].getValue(), wheels[5].getValue());
    calendar.set(Calendar.DAY_OF_MONTH,
        Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    if (startDate != null && calendar.before(startDate)) {
      return (Calendar) startDate.clone();
    }
    if (endDate != null && calendar.after(endDate)) {
      return (Calendar) endDate.clone();
    }
    return calendar;
  }

  @Override
  protected void onSubmit(View submitButton) {
    if (listener != null) {
      listener.onTimeSelect(selectedTime().getTime(), submitButton);
    }
  }
}
