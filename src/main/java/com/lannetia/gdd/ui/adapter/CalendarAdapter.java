/*
 * Binds one calendar day per cell: up to five activity-type markers, a selection background, and a
 * date number whose color depends on whether the day is today, inside the shown month, or outside
 * it. Selection lives in each DayBean's selected flag. updateSelection flips that flag and convert
 * reads it on the next bind, so a caller changes the selection first and then asks the adapter to
 * refresh the affected cells.
 */
package com.lannetia.gdd.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.DayBean;
import com.lannetia.utilslibrary.util.CalendarUtils;
import com.lannetia.utilslibrary.util.ViewUtil;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<DayBean, BaseViewHolder> {
    /**
     * Same list reference the constructor received; updateSelection indexes straight into it.
     */
    private List<DayBean> days;

    public CalendarAdapter(int layoutResId, @Nullable List<DayBean> data) {
        super(layoutResId, data);
        this.days = data;
    }

    // 选中
    public void updateSelection(int lastSelection, int currentSelection) {
        // -1 means "no cell" for either argument, so a first tap passing (-1, 7) only marks cell
        // 7. Only the flags change here and nothing is redrawn until the caller notifies the
        // adapter. A non-negative index must lie within the list.
        if (lastSelection != -1) {
            days.get(lastSelection).setSelected(false);
        }
        if (currentSelection != -1) {
            days.get(currentSelection).setSelected(true);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DayBean item) {
        LinearLayout llBg = helper.getView(R.id.ll_activity_type_bg);
        TextView t0 = helper.getView(R.id.activity_type_1_bg);
        TextView t1 = helper.getView(R.id.activity_type_2_bg);
        TextView t2 = helper.getView(R.id.activity_type_3_bg);
        TextView t3 = helper.getView(R.id.activity_type_4_bg);
        TextView t4 = helper.getView(R.id.activity_type_5_bg);
        View bg = helper.getView(R.id.selected_background);
        List<DayBean.Activities> activityLists = item.getActivityLists();
        if (activityLists != null && activityLists.size() > 0) {
            // All five markers are hidden before any is shown because cells are recycled; without
            // this a cell would keep the markers of the day it showed before.
            ViewUtil.setVisibility(View.GONE, t0, t1, t2, t3, t4);
            ViewUtil.setVisibility(View.VISIBLE, llBg);
            //显示活动类型
            for (int i = 0; i < activityLists.size(); i++) {
                DayBean.Activities activity = activityLists.get(i);
                String actType = activity.getActType();
                // Types "1" to "5" map to markers 0 to 4. Any other type keeps -1, matches nothing
                // in the second switch, and shows no marker while the marker row itself stays
                // visible.
                int index = -1;
                switch (actType) {
                    case "1":
                        index = 0;
                        break;
                    case "2":
                        index = 1;
                        break;
                    case "3":
                        index = 2;
                        break;
                    case "4":
                        index = 3;
                        break;
                    case "5":
                        index = 4;
                        break;
                }
                switch (index) {
                    case 0:
                        ViewUtil.setVisibility(View.VISIBLE, t0);
                        break;
                    case 1:
                        ViewUtil.setVisibility(View.VISIBLE, t1);
                        break;
                    case 2:
                        ViewUtil.setVisibility(View.VISIBLE, t2);
                        break;
                    case 3:
                        ViewUtil.setVisibility(View.VISIBLE, t3);
                        break;
                    case 4:
                        ViewUtil.setVisibility(View.VISIBLE, t4);
                        break;
                }
            }
        } else {
            ViewUtil.setVisibility(View.GONE, t0, t1, t2, t3, t4, llBg);
        }

        // Recycled cells need both branches so a previously selected cell loses its background.
        if (item.isSelected()) {
            ViewUtil.setVisibility(View.VISIBLE, bg);
        } else {
            ViewUtil.setVisibility(View.GONE, bg);
        }
        helper.setText(R.id.text_date, String.valueOf(item.getDay()));
        // Days outside the shown month always get the third color, even when they are today;
        // inside the month, today is matched on year, month and day together.
        if (item.isSelectedMonth()) {
            if (CalendarUtils.getCurrentYear() == item.getYear()
                    && CalendarUtils.getCurrentMonth() == item.getMonth()
                    && CalendarUtils.getCurrentDay() == item.getDay()) {
                helper.setTextColor(R.id.text_date, mContext.getResources().getColor(R.color.text_color_1890FF));
            } else {
                helper.setTextColor(R.id.text_date, mContext.getResources().getColor(R.color.text_color_333333));
            }
        } else {
            helper.setTextColor(R.id.text_date, mContext.getResources().getColor(R.color.text_color_C8C8C8));
        }
    }
}
