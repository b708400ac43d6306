/** Stand-in for Android-PickerView 4.1.x (not served on Maven Central): only the members this app calls. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
  private final Context context;
  private final OnTimeSelectListener listener;
  private OnTimeSelectChangeListener changeListener;
  private boolean[] type = {true, true, true, false, false, false};
  private boolean isDialog;
  private Calendar date;
  private Calendar startDate;
  private Calendar endDate;

  public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
    changeListener = listener;
    return this;
  }

  public TimePickerBuilder setType(boolean[] type) {
    this.type = type;
    return this;
  }

  public TimePickerBuilder isDialog(boolean isDialog) {
    this.isDialog = isDialog;
    return this;
  }

  public TimePickerBuilder setDate(Calendar date) {
    this.date = date;
    return this;
  }

  public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
    this.startDate = startDate;
    this.endDate = endDate;
    return this;
  }

  /**
   * The button texts are fixed here, whereas the library's builder also offers setCancelText and
   * setSubmitText to change them.
   */
  public TimePickerView build() {
    return new TimePickerView(context, "取消", "确定", isDialog, listener, changeListener, type, date,
        startDate, endDate);
  }
}
