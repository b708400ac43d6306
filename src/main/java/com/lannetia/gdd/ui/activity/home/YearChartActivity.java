/*
 * Shows two charts for one province: a bar chart of yearly figures and a line chart of monthly
 * figures. initData reads the province id, works out the current year and year-month, and asks the
 * presenter for both charts. The presenter answers through the Success and Failure callbacks for
 * each chart. Each MySwitchButton picks the measure for its own chart, amount (mode 1) or client
 * count (mode 2), and reloads only that chart. The year and month labels open option pickers, and
 * each picker's listener receives the list it shows.
 */
package com.lannetia.gdd.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.YearChartBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.home.YearChartPresenter;
import com.lannetia.gdd.home.YearChartView;
import com.lannetia.gdd.home.stats.ChartPresenter;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.mpchart.helper.BarChartHelper;
import com.lannetia.gdd.mpchart.helper.LineChartHelper;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.widget.MySwitchButton;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.util.CalendarUtils;
import com.lannetia.utilslibrary.util.DateUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.util.ArrayList;
import java.util.List;

public class YearChartActivity extends BaseMVPCompatActivity<YearChartPresenter> implements YearChartView,
        MySwitchButton.CheckChangedCallback {

    BarChart barChart;
    LineChart lineChart;
    AppTitle mTitle;
    TextView tv_select_year;
    TextView tv_select_month;
    TextView tv_current_month;
    TextView tv_current_year;
    MySwitchButton switchYear;
    MySwitchButton switchMonth;
    TextView tv_year_unit;
    TextView tv_month_unit;

    String currentYear;//当前年 yyyy
    String currentYearMonth;//yyyy-MM
    String provinceId;
    UserInfoBean userInfo;
    private String currentYearLabel;//当前标签 yyyy年
    private String currentMonthLabel;//当前月份 MM月
    String currentMonth;//当前月份
    /**
     * Mode 1 charts getTaxAmount with the unit 万元, and mode 2 charts getClientNum with the unit
     * 家数. Both modes start at 1, so the first load shows amounts.
     */
    int yearUnitMode = 1;//当前模式
    int monthUnitMode = 1;
    /**
     * The provinceId extra put here is read back in initData and sent with every chart request, so
     * a caller that passes null sends a null province id.
     */
    public static void jumpActivity(Activity activity, String provinceId) {
        Intent intent = new Intent(activity, YearChartActivity.class);
        intent.putExtra("provinceId",provinceId);
        activity.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_year_chart;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return new ChartPresenter();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        provinceId = getIntent().getStringExtra("provinceId");

        mTitle.setBackAction();
        switchMonth.setOnCheckChangedCallback(this);
        switchMonth.setLeftText("下单药店数");
        switchYear.setOnCheckChangedCallback(this);
        switchYear.setLeftText("下单药店数");
        // The labels use the same yyyy年 and MM月 forms as the picker lists, so showYearPicker and
        // showMonthPicker can find the shown label with indexOf.
        currentYearLabel = DateUtil.formatDate(System.currentTimeMillis(), "yyyy") + "年";
        currentMonthLabel = DateUtil.formatDate(System.currentTimeMillis(), "MM") + "月";
        currentMonth = DateUtil.formatDate(System.currentTimeMillis(), "MM");
        tv_current_month.setText(currentMonthLabel);
        tv_current_year.setText(currentYearLabel);
        currentYear = DateUtil.formatDate(System.currentTimeMillis(), "yyyy");
        // Joins the year and the two-digit month with a dash, giving the yyyy-MM form that the
        // month chart request takes.
        currentYearMonth = currentYear + "-" + DateUtil.formatDate(System.currentTimeMillis(), "MM");
        userInfo = UserInfoStore.getInstance().getUser();
        // Without a stored user no request is sent and both charts stay as laid out. The switch
        // handlers check the same condition only after they update the unit text.
        if(userInfo == null){
            return;
        }
        // yearUnitMode always goes with loadYearChart and currentYear, and monthUnitMode with
        // loadMonthChart and currentYearMonth. The switch handlers keep the same pairing.
        super.mPresenter.loadYearChart("" + userInfo.getId(), yearUnitMode, currentYear, provinceId, userInfo.getUsercode());
        super.mPresenter.loadMonthChart("" + userInfo.getId(), monthUnitMode, currentYearMonth, provinceId, userInfo.getUsercode());
    }

    /**
     * The two select labels reach this through their debounced click actions, and any other id
     * falls through to default.
     */
    public void onClick(View v) {
        List<String> monthList = new ArrayList<>();
        switch (v.getId()) {

            case R.id.tv_select_year:
                showYearPicker(getYearList());
                break;
            case R.id.tv_select_month:
                // Months are padded to two digits, so month 3 becomes 03月. This matches the MM月
                // form of tv_current_month, which lets the picker preselect it.
                for (int month = 1; month <= 12; month++) {
                    if (month < 10) {
                        monthList.add("0" + month + "月");
                    } else {
                        monthList.add(month + "月");
                    }
                }
                showMonthPicker(monthList);
                break;
            default:
                break;
        }
    }

    /**
     * The left side of either switch selects mode 2 (count, 家数) for that switch's chart only, and
     * the other chart keeps its mode.
     */
    @Override
    public void onLeftCheck(View v) {
        if (v.getId() == R.id.switchYear) {
            tv_year_unit.setText("单位：家数");
            yearUnitMode = 2;
            if(userInfo == null){
                return;
            }
            super.mPresenter.loadYearChart("" + userInfo.getId(), yearUnitMode, currentYear, provinceId, userInfo.getUsercode());
        } else if (v.getId() == R.id.switchMonth) {
            tv_month_unit.setText("单位：家数");
            monthUnitMode = 2;
            if(userInfo == null){
                return;
            }
            super.mPresenter.loadMonthChart("" + userInfo.getId(), monthUnitMode, currentYearMonth, provinceId, userInfo.getUsercode());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first start, and passes this screen's name to
        // RequestManager.
        RequestManager.getInstance().requestByName("年度看板");
    }


    /**
     * The right side selects mode 1 (amount, 万元), mirroring onLeftCheck. The unit text changes
     * even when no user is stored.
     */
    @Override
    public void onRightCheck(View v) {
        if (v.getId() == R.id.switchYear) {
            tv_year_unit.setText("单位：万元");
            yearUnitMode = 1;
            if(userInfo == null){
                return;
            }
            super.mPresenter.loadYearChart("" + userInfo.getId(), yearUnitMode, currentYear, provinceId, userInfo.getUsercode());

        } else if (v.getId() == R.id.switchMonth) {
            tv_month_unit.setText("单位：万元");
            monthUnitMode = 1;
            if(userInfo == null){
                return;
            }
            super.mPresenter.loadMonthChart("" + userInfo.getId(), monthUnitMode, currentYearMonth, provinceId, userInfo.getUsercode());
        }

    }

    /**
     * 请求per每月图表失败
     */
    @Override
    public void requestMonthChartDataFailure() {
        // INVISIBLE hides the chart but keeps its space in the layout.
        lineChart.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求per每月图表成功
     */
    @Override
    public void requestMonthChartDataSuccess(int mode, List<YearChartBean.Info> result) {
        // Old values are cleared first, so the previous line is never drawn together with the new
        // data.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            lineChart.clearValues();
        }
        if (result == null || result.size() == 0) {
            ToastUtil.showCenterToast("该月份暂无数据");
            lineChart.setVisibility(View.INVISIBLE);
            return;
        } else
            lineChart.setVisibility(View.VISIBLE);
        List<Entry> entries = new ArrayList<>();
        String value;
        for (int i = 0; i < result.size(); i++) {
            value = null;
            if (mode == 1) {
                value = result.get(i).getTaxAmount();
            } else if (mode == 2) {
                value = result.get(i).getClientNum();
            }
            // Points start at x = 1, so the n-th result sits at x = n. A null or empty value is
            // plotted as 0, while a non-numeric string makes Float.parseFloat throw
            // NumberFormatException.
            entries.add(new Entry(i + 1, TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value)));

        }

        LineChartHelper lineChartHelper = new LineChartHelper(lineChart);
        // The legend label follows the mode, and the final flag is true only for mode 2, the count
        // mode.
        lineChartHelper.showLineChart(entries, mode == 1 ? "销售额" : mode == 2 ? "铺点数" : "",
                Color.parseColor("#FF7F7F"),
                getResources().getDrawable(R.drawable.current_month_fade_light), mode == 2?true:false);
    }

    /**
     * 请求per每年图表数据失败
     */
    @Override
    public void requestYearChartDataFailure() {
        barChart.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求per每年图表数据成功
     */
    @Override
    public void requestYearChartDataSuccess(int unitMode, java.util.List<YearChartBean.Info> result) {
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            barChart.clearValues();
        }
        if (result == null || result.size() == 0) {
            ToastUtil.showCenterToast("该年度暂无数据");
            barChart.setVisibility(View.INVISIBLE);
            return;
        } else
            barChart.setVisibility(View.VISIBLE);

        List<Float> dataList = new ArrayList<>();
        String data;

            for (int i = 0; i < result.size(); i++) {
                data = null;
                if(unitMode == 1){
                   data = result.get(i).getTaxAmount();
                }else if(unitMode== 2){
                    data = result.get(i).getClientNum();
                }
                // Uses the same value rule as the line chart: a null or empty string becomes 0,
                // and a non-numeric one throws.
                dataList.add(TextUtils.isEmpty(data) ? 0 : Float.parseFloat(data));
            }
            // The unitMode == 2 flag is true only for the count mode, matching the flag given to
            // the line chart.
            BarChartHelper.showBarChart(barChart, dataList, null, R.color.colorAccent, unitMode == 2?true:false);

    }

    /**
     * Builds labels from the current year down to 2017 inclusive, newest first. A current year N
     * gives N − 2016 entries, from N年 to 2017年, and a current year before 2017 gives an empty
     * list.
     */
    private List<String> getYearList() {
        List<String> list = new ArrayList<>();
        int year = CalendarUtils.getCurrentYear();
        boolean flag = true;
        while (flag) {
            if(year >= 2017) {
                list.add(year + "年");
                year -= 1;
            }else
                flag = false;

        }
        return list;
    }

    private void showMonthPicker(List<String> month) {

        // The listener gets the same month list that the picker shows, so the selected index can
        // be matched back to its label.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(super.mContext, new YearChartMonthPickerListener(this, month));

        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确认");
        OptionsPickerView pickerView = pickerBuilder.build();

        pickerView.setPicker(month, null, null);
        // Preselects the label now shown, and if the text matches no entry, indexOf passes -1.
        pickerView.setSelectOptions(month.indexOf(tv_current_month.getText().toString().trim()));
        pickerView.show();
    }

    private void showYearPicker(List<String> year) {

        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(super.mContext, new YearChartYearPickerListener(this, year));

        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确认");
        OptionsPickerView pickerView = pickerBuilder.build();

        pickerView.setPicker(year, null, null);
        pickerView.setSelectOptions(year.indexOf(tv_current_year.getText().toString().trim()));
        pickerView.show();
    }
}
