/*
 * Shows a date picker as a bottom sheet, built with the pickerview library, that returns the
 * confirmed Date to a DateSelectListener. show caps the range at today and delegates to showRange.
 * showRange chooses the wheel layout from a format string, wires one pick listener and one change
 * listener per layout, keeps the built picker in the shared singleton, restyles its dialog and
 * displays it.
 */
package com.lannetia.gdd.support;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lannetia.gdd.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {

    /**
     * Holds the picker from the latest showRange call; each call replaces it.
     */
    private TimePickerView picker;

    private DatePickerHelper() {

    }

    private static DatePickerHelper instance;


    /**
     * simple double-check
     */
    public static DatePickerHelper getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (instance == null) {
            synchronized(DatePickerHelper.class) {
                if (instance == null) {
                    instance = new DatePickerHelper();
                }
            }
        }
        return instance;
    }

    public void show(Context context, int year, String durType, DateSelectListener callback) {

        // Today's year, zero-based month and day form the upper bound, so no future date can be
        // picked.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        int maxMonth = Calendar.getInstance().get(Calendar.MONTH);
        int maxDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.set(year, 0, 1);
        Calendar yearStart = Calendar.getInstance();
        yearStart.set(1949, 10, 01);
        Calendar yearEnd = Calendar.getInstance();
        yearEnd.set(maxYear, maxMonth, maxDay);

        showRange(context, year, durType, yearStart, yearEnd, callback);

    }

    /**
     * 日期范围选择器
     * @param context
     * @param year
     * @param durType
     * @param callback
     */
    public void showRange(Context context, int year, String durType, Calendar dayStart, Calendar dayEnd, DateSelectListener callback) {


        // The wheels open on month 0, day 1 of the given year; the time-of-day fields keep the
        // current clock. durType must exactly match one of the four strings below, case included.
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, 0, 1);

        //时间选择器
        if (durType.equals("yyyy-MM-dd")) {
            // 控制时间范围
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new DayPickListener(this, callback));

            pickerBuilder.setTimeSelectChangeListener(new DayChangeListener(this));

            // The six flags switch the year, month, day, hour, minute and second wheels; here only
            // year, month and day are shown.
            pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
            pickerBuilder.isDialog(true);
            pickerBuilder.setDate(startDate);


            pickerBuilder.setRangDate(dayStart, dayEnd);
            picker = pickerBuilder.build();
        } else if (durType.equals("yyyy-MM")) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new MonthPickListener(this, callback));

            pickerBuilder.setTimeSelectChangeListener(new MonthChangeListener(this));

            // Shows only the year and month wheels.
            pickerBuilder.setType(new boolean[]{true, true, false, false, false, false});
            pickerBuilder.isDialog(true);
            pickerBuilder.setDate(startDate);

            pickerBuilder.setRangDate(dayStart, dayEnd);
            picker = pickerBuilder.build();
        } else if (durType.equals("yyyy")) {
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new YearPickListener(this, callback));
            pickerBuilder.setTimeSelectChangeListener(new YearChangeListener(this));
            pickerBuilder.setType(new boolean[]{true, false, false, false, false, false});
            pickerBuilder.isDialog(true);
            pickerBuilder.setDate(startDate);
            pickerBuilder.setRangDate(dayStart, dayEnd);
            picker = pickerBuilder.build();
        } else if (durType.equals("MM")) {

            TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new MonthOnlyPickListener(this, callback));
            pickerBuilder.setTimeSelectChangeListener(new MonthOnlyChangeListener(this));
            pickerBuilder.setType(new boolean[]{false, false, true, false, false, false});
            pickerBuilder.isDialog(true);
            pickerBuilder.setDate(startDate);

            pickerBuilder.setRangDate(dayStart, dayEnd);

            picker = pickerBuilder.build();
        }

        //dialog重新设置宽度
        Dialog mDialog = picker.getDialog();
        if (mDialog != null) {
            // Stretches the container to full width with no side margins and pins it to the
            // bottom, so the dialog sits as a sheet along the screen's lower edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            // Animation and gravity are applied only when the dialog has a window.
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
        picker.show();
    }




    /**
     * Receives the confirmed Date from whichever pick listener matches the layout.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
