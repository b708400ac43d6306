package com.lannetia.gdd.support;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.f.j;
import com.lannetia.gdd.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds and shows a bottom date picker for one of four formats. Only the most recently built
 * picker is kept.
 */
public class DatePickerHelper {

    private j picker;

    private DatePickerHelper() {

    }

    private static DatePickerHelper instance;


    /**
     * simple double-check
     */
    public static DatePickerHelper getInstance() {
        if (instance == null) {
            synchronized(DatePickerHelper.class) {
                if (instance == null) {
                    instance = new DatePickerHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the picker with its range running from 1949 up to today.
     */
    public void show(Context context, int year, String durType, DateSelectListener callback) {

        int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        int maxMonth = Calendar.getInstance().get(Calendar.MONTH);
        int maxDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.set(year, 0, 1);
        Calendar yearStart = Calendar.getInstance();
        // Calendar months are zero-based, so 10 is November and the range starts on 1 November
        // 1949. The leading zero in 01 makes an octal literal that still equals 1.
        yearStart.set(1949, 10, 01);
        Calendar yearEnd = Calendar.getInstance();
        // Range ends on the current day; the current time of day is kept.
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


        Calendar startDate = Calendar.getInstance();
        // Initial selection is January 1 of the given year, keeping the current time of day.
        startDate.set(year, 0, 1);

        //时间选择器
        if (durType.equals("yyyy-MM-dd")) {
            // 控制时间范围
            b_2 birthdayPickView = new b_2(context, new DayPickListener(this, callback));

            // Each format gets its own pick and change listener pair; all pick listeners send the
            // date to the same callback.
            birthdayPickView.a(new DayChangeListener(this));

            birthdayPickView.a(new boolean[]{true, true, true, false, false, false});
            birthdayPickView.a(true);
            birthdayPickView.a(startDate);


            birthdayPickView.a(dayStart, dayEnd);
            picker = birthdayPickView.a();
        } else if (durType.equals("yyyy-MM")) {
            b_2 birthdayPickView = new b_2(context, new MonthPickListener(this, callback));

            birthdayPickView.a(new MonthChangeListener(this));

            birthdayPickView.a(new boolean[]{true, true, false, false, false, false});
            birthdayPickView.a(true);
            birthdayPickView.a(startDate);

            birthdayPickView.a(dayStart, dayEnd);
            picker = birthdayPickView.a();
        } else if (durType.equals("yyyy")) {
            b_2 birthdayPickView = new b_2(context, new YearPickListener(this, callback));
            birthdayPickView.a(new YearChangeListener(this));
            birthdayPickView.a(new boolean[]{true, false, false, false, false, false});
            birthdayPickView.a(true);
            birthdayPickView.a(startDate);
            birthdayPickView.a(dayStart, dayEnd);
            picker = birthdayPickView.a();
        } else if (durType.equals("MM")) {

            b_2 birthdayPickView = new b_2(context, new MonthOnlyPickListener(this, callback));
            birthdayPickView.a(new MonthOnlyChangeListener(this));
            birthdayPickView.a(new boolean[]{false, false, true, false, false, false});
            birthdayPickView.a(true);
            birthdayPickView.a(startDate);

            birthdayPickView.a(dayStart, dayEnd);

            picker = birthdayPickView.a();
        }

        //dialog重新设置宽度
        Dialog mDialog = picker.d();
        if (mDialog != null) {
            // Full width with zero side margins, placed at the bottom, so the picker spans the
            // screen edge to edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            picker.e().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画
                dialogWindow.setGravity(Gravity.BOTTOM); //改成Bottom,底部显示
            }
        }
        picker.l();
    }




    public interface DateSelectListener {
        void onDateSelected(Date date);
    }
}
