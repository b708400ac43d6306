/*
 * Shows one month of promotional activities either as a 7×6 calendar board with a footer list of
 * activities for a tapped day, or as a child ActListFragment with a search bar, switched by a
 * two-sided MySwitchButton. setYearMonth stores the month and its date range, then
 * requestActivityData asks the presenter for that range, and showChartList turns the reply into 42
 * DayBean cells via buildCalendarDays. Views come from ActiviFragment_ViewBinding, which also
 * sends their clicks to onViewClicked. The year, month and date-range fields are shared state:
 * they must be set before a request is made or a grid is built.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.common.widget.RoundTextView;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ChartDataBean;
import com.lannetia.gdd.bean.activi.DayBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.promotion.contract.ChartPresenter;
import com.lannetia.gdd.promotion.contract.ChartView;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.SearchGoodsActivity;
import com.lannetia.gdd.ui.adapter.CalendarAdapter;
import com.lannetia.gdd.ui.adapter.activi.CalendarFooterAdapter;
import com.lannetia.gdd.ui.fragment.act.ActListFragment;
import com.lannetia.gdd.widget.MySwitchButton;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.AppLog;
import com.lannetia.utilslibrary.util.CalendarUtils;
import com.lannetia.utilslibrary.util.DateUtil;
import com.lannetia.utilslibrary.util.ToastUtil;
import com.lannetia.utilslibrary.util.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 活动查询
 */
public class ActiviFragment extends BaseMVPCompatFragment<ChartPresenter> implements ChartView, MySwitchButton.CheckChangedCallback {

    /**
     * Filled in and cleared by ActiviFragment_ViewBinding, so these view fields are null before
     * binding and after unbind.
     */
    TextView tvProvince;
    MySwitchButton switchChart;
    TextView tvChartDate;
    RecyclerView rvCalendar;
    LinearLayout llChartLayout;
    LinearLayout llListLayout;
    TextView tvTitleContent;
    RoundTextView tvSearch;
    ViewGroup layout_search;
    /**
     * 所有省份名称集合
     **/
    ArrayList<String> provinceNames;
    /**
     * 所选月份的开始日期
     **/
    private String chartStartDate;
    /**
     * 所选月份的结束日期
     **/
    private String chartEndDate;
    /**
     * 当前用户信息
     **/
    private UserInfoBean userInfo;
    /**
     * 当前所选日期的年份
     **/
    private int year;
    /**
     * 当前选中的日历位置
     **/
    private int selectedDay;
    /**
     * 当前所选日期的月份
     **/
    private int month;
    /**
     * 底部RV的adapter
     **/
    private CalendarFooterAdapter footerAdapter;
    /**
     * 底部RV的布局
     **/
    private View footerView;
    /**
     * Created once, on the first setListVisible call, and then reused; onViewClicked calls it to
     * clear the product filter.
     */
    ActListFragment listFragment = null;
    ImageView iv_search_delete;

    /**
     * Lets onResume skip its reload the first time, so the first load is left to the other
     * start-up path that sets the month.
     */
    private boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activi;
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        setupViews();
    }

    /**
     * 初始化基础数据
     */
    private void setupViews() {
        // With no stored user, none of the setup below runs: the switch gets no callback and no
        // province list is built.
        userInfo = UserInfoStore.getInstance().getUser();
        if (null != userInfo) {
            setupProvinces();
            switchChart.setRadioGroupBackground(getResources().getDrawable(R.drawable.bg_selector_white_switch));
            switchChart.setLeftText("列表", getResources().getColorStateList(R.color.selector_white_switch_text_color),
                    getResources().getDrawable(R.drawable.selector_white_switch_bg));
            switchChart.setRightText("看板", getResources().getColorStateList(R.color.selector_white_switch_text_color),
                    getResources().getDrawable(R.drawable.selector_white_switch_bg));
            switchChart.setOnCheckChangedCallback(this);
            // Starting in board mode still calls setListVisible, so the list child fragment is
            // created and added here, just hidden.
            switchChartMode(true);
        }
    }

    /**
     * 显示搜索的关键字
     *
     * @param keyword 关键字
     */
    public void showSearchKeyword(String keyword) {
        // The delete icon is only ever shown here; an empty keyword leaves it in whatever state it
        // already had.
        tvSearch.setText(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            iv_search_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载日历月份集合，并显示到界面中
     *
     * @param chartList 某一月份、活动集合
     */
    @Override
    public void showChartList(List<ChartDataBean.ChartListBean> chartList) {
        ArrayList<DayBean> days = buildCalendarDays(chartList);
        if (days == null || days.size() == 0) return;

        // Layout manager, adapter and footer are rebuilt on every reply, which drops any earlier
        // selection and footer contents.
        rvCalendar.setLayoutManager(new GridLayoutManager(context, 7));
        CalendarAdapter calendarAdapter = new CalendarAdapter(R.layout.item_calendar_day, days);

        // Replaces footerAdapter, so showDayActivities always fills the footer of the newest grid.
        setupFooterAdapter();
        calendarAdapter.addFooterView(footerView);

        rvCalendar.setAdapter(calendarAdapter);
        // The listener gets the same days list as the adapter, so a clicked position can be mapped
        // back to its DayBean.
        calendarAdapter.setOnItemClickListener(new CalendarItemClickListener(this, calendarAdapter, days));
    }

    /**
     * 设置本月的起止时间
     *
     * @param year  年
     * @param month 月
     */
    void setYearMonth(final int year, final int month) {
        // buildCalendarDays reads year and month from here, and requestActivityData sends the two
        // formatted dates, so this must run before either. Example: 2024 and 2 give the month's
        // first and last dates from DateUtil, written as yyyy-MM-dd strings.
        this.year = year;
        this.month = month;
        Date start = DateUtil.getMonthStart(year, month);
        Date end = DateUtil.getMonthEnd(year, month);

        chartStartDate = DateUtil.formatDate(start, "yyyy-MM-dd");
        chartEndDate = DateUtil.formatDate(end, "yyyy-MM-dd");
    }

    /**
     * 构建日历所有日期
     *
     * @param chartLists 某一个月全部日期
     * @return 日历集合
     */
    private ArrayList<DayBean> buildCalendarDays(List<ChartDataBean.ChartListBean> chartLists) {
        //获取本月的天数
        int days = CalendarUtils.getDaysInMonth(year, month);
        //获取本月第一天是星期几
        int dayOfWeek = CalendarUtils.getFirstDayOfWeek(year, month);
        //获取上个月的天数
        int lastMonthDays, lastDays = dayOfWeek - 1;
        // lastDays is how many trailing days of the previous month fill the first row. Example:
        // dayOfWeek 3 gives 2 cells; if the previous month has 30 days, the loop below adds days
        // 29 and 30.
        if (lastDays < 0) lastDays = 6 + dayOfWeek;
        // January borrows its leading days from December of the year before.
        if (month == 1) {
            lastMonthDays = CalendarUtils.getDaysInMonth(year - 1, 12);
        } else {
            lastMonthDays = CalendarUtils.getDaysInMonth(year, month - 1);
        }
        ArrayList<DayBean> dates = new ArrayList<>();
        //显示上个月日历
        for (int i = lastMonthDays - lastDays + 1; i <= lastMonthDays; i++) {
            DayBean bean = new DayBean();
            // Leading cells are tagged with the previous month's year and month and marked as
            // outside the selected month.
            bean.setYear(month == 1 ? year - 1 : year);
            if (month == 1) {
                bean.setMonth(12);
            } else {
                bean.setMonth(month - 1);
            }
            bean.setDay(i);
            bean.setSelectedMonth(false);
            dates.add(bean);
        }
        //显示本个月日历
        for (int i = 0; i < days; i++) {
            DayBean bean = new DayBean();
            bean.setYear(year);
            bean.setMonth(month);
            bean.setDay(i + 1);
            bean.setSelectedMonth(true);
            // Activities are attached only when the reply has exactly one entry per day of the
            // month, so entry i maps to day i+1. If the count differs, every cell is left without
            // activities.
            if (null != chartLists && chartLists.size() > 0 && days == chartLists.size()) {
                String date = chartLists.get(i).getDate();
                List<ChartDataBean.ChartListBean.ChartActivityBean> activity = chartLists.get(i).getActivity();

                if (null != activity && activity.size() > 0) {
                    ArrayList<DayBean.Activities> activities = new ArrayList<>();
                    for (int i1 = 0; i1 < activity.size(); i1++) {
                        DayBean.Activities bean1 = new DayBean.Activities();
                        ChartDataBean.ChartListBean.ChartActivityBean chartActivityBean = activity.get(i1);
                        bean1.setDiscountRate(chartActivityBean.getDiscountRate());
                        bean1.setActTypeName(chartActivityBean.getActTypeName());
                        bean1.setActNo(chartActivityBean.getActNo());
                        bean1.setActType(chartActivityBean.getActType());
                        bean1.setId(chartActivityBean.getId());
                        bean1.setProductTotal(chartActivityBean.getProductTotal());
                        bean1.setDate(date);
                        activities.add(bean1);
                    }
                    bean.setActivityLists(activities);
                }
            }
            dates.add(bean);
        }
        //显示下个月
        int nextMonthLength = 7 * 6 - dates.size();
        // Pads the grid to 42 cells (6 rows of 7), numbering the following month from 1. Example:
        // 2 leading plus 31 current cells leave 9 trailing cells. If the count went past 42, the
        // result would be negative and no cells would be added.
        for (int i = 1; i <= nextMonthLength; i++) {
            DayBean bean = new DayBean();
            bean.setYear(month == 12 ? year + 1 : year);
            if (month == 12) {
                bean.setMonth(1);
            } else {
                bean.setMonth(month + 1);
            }
            bean.setDay(i);
            bean.setSelectedMonth(false);
            dates.add(bean);
        }
        return dates;
    }

    /**
     * 显示当前月份的看板
     */
    private void showCurrentMonth() {
        // Shows the current year and month as the board title, stores its range, and requests it.
        final int year = CalendarUtils.getCurrentYear();
        final int month = CalendarUtils.getCurrentMonth();
        tvChartDate.setText(String.valueOf(year + "年" + month + "月"));
        setYearMonth(year, month);
        requestActivityData();
    }

    /**
     * 设置底部RV的adapter
     */
    private void setupFooterAdapter() {
        // The footer's own RecyclerView lists the activities of the selected day below the
        // calendar rows.
        footerView = getLayoutInflater().inflate(R.layout.footer_rv_calendar, null);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView rvFooter = footerView.findViewById(R.id.rv_footer);
        rvFooter.setLayoutManager(new LinearLayoutManager(context));
        footerAdapter = new CalendarFooterAdapter(R.layout.footer_rv_calendar_item);
        rvFooter.setAdapter(footerAdapter);
        // The footer list starts empty; showDayActivities fills it later.
        footerAdapter.setOnItemClickListener(new ActivityItemClickListener(this));
    }

    /**
     * 加载省份
     */
    private void setupProvinces() {
        // The list is only built when the first company is non-null.
        List<UserInfoBean.Company> companys = userInfo.getCompanys();
        if (null != companys && companys.size() > 0 && null != companys.get(0)) {
            provinceNames = new ArrayList<>();
            for (int i = 0; i < companys.size(); i++) {
                UserInfoBean.Company company = companys.get(i);
                // A null company stops the loop with the list only partly filled, and skips the
                // label and arrow steps below.
                if (null == company) {
                    return;
                }
                provinceNames.add(company.getProvinceName());
            }
            if (null != companys.get(0)) {
                tvProvince.setText(companys.get(0).getProvinceName());
            }
            // The arrow is only shown when there is a real choice, matching showProvincePicker,
            // which does nothing for zero or one province.
            if (provinceNames.size() > 1) {
                tvProvince.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.down_arrow), null);
            }
        }
    }

    /**
     * 开始加载看板数据
     */
    final void requestActivityData() {
        // Both the maker name and the company id must be non-empty; otherwise a toast is shown and
        // no request is made.
        if (!TextUtils.isEmpty(userInfo.getChangjia()) && !TextUtils.isEmpty(userInfo.getCompanyId())) {
            presenter.loadChartData(chartStartDate, chartEndDate, userInfo.getChangjia(), userInfo.getCompanyId());
            AppLog.printMessage("开始时间：" + chartStartDate + "  结束时间：" + chartEndDate + "  厂家：" + userInfo.getChangjia() + "  分公司id: " + userInfo.getCompanyId());
        } else {
            ToastUtil.showCenterToast("分公司厂家名称空了");
        }
    }

    /**
     * 选择省份
     */
    private void showProvincePicker() {
        // Zero or one province gives nothing to choose, so no picker opens.
        if (null == provinceNames || provinceNames.size() <= 0) {
            return;
        } else if (provinceNames.size() == 1) {
            return;
        }
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pvOptionsBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new ProvinceSelectListener(this));
        pvOptionsBuilder.setCancelText("取消");
        pvOptionsBuilder.setSubmitText("确认");
        final com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pvOptionsBuilder.build();
        pvOptions.setPicker(provinceNames, null, null);
        pvOptions.show();
    }

    /**
     * 显示年月选择器
     */
    private void showDatePicker(List<String> year, List<List<String>> month) {
        com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new DateSelectListener(this, year, month));
        pickerBuilder.setCancelText("取消");
        pickerBuilder.setSubmitText("确认");
        com.bigkoo.pickerview.view.OptionsPickerView pickerView = pickerBuilder.build();

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so currentMonth + 1 is the month label as shown to the user.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);

        // 默认选中今年所在的那一列
        if (year.get(0).equals(currentYear + "年")) {
            // This year's column starts six months back, so the month is found by its label.
            pickerView.setSelectOptions(0, month.get(0).indexOf((currentMonth + 1) + "月"));
        } else {
            // Otherwise this year is the second column, and its months start at 1月, so the 0-based
            // month is the label's index. Example: April gives index 3, which is "4月".
            pickerView.setSelectOptions(1, currentMonth);
        }
        pickerView.setPicker(year, month, null);
        pickerView.show();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return com.lannetia.gdd.h.promotion.ChartPresenter.create();
    }

    @Override
    public void onLeftCheck(View view) {
        // The left side is labelled 列表, so checking it switches to list mode.
        if (view.getId() == R.id.switchChart) {
            switchChartMode(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RequestManager.getInstance().requestByName("活动看板");
        // Later resumes reload the range already held in chartStartDate and chartEndDate.
        if (!firstResume) {
            requestActivityData();
        }
        firstResume = false;
    }

    @Override
    public void onRightCheck(View view) {
        if (view.getId() == R.id.switchChart) {
            // Going back to the board also re-requests its data, so changes made while in list
            // mode show up.
            switchChartMode(true);
            requestActivityData();
        }
    }

    /**
     * @param value true 显示列表，false 隐藏列表
     */
    private void setListVisible(boolean value) {
        if (listFragment == null) {
            // The list fragment is given the current "year-month" when it is created, whatever
            // month the board is showing.
            listFragment = ActListFragment.newInstance(CalendarUtils.getCurrentYear() + "-" + CalendarUtils.getCurrentMonth());

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.ll_list_layout, listFragment);
            // commitAllowingStateLoss lets this run even after the host state has been saved,
            // without throwing.
            transaction.commitAllowingStateLoss();
        }

        if (value) {
            ViewUtil.setVisibility(View.VISIBLE, llListLayout);
        } else {
            ViewUtil.setVisibility(View.GONE, llListLayout);
        }
    }

    /**
     * 显示选中日期的活动
     *
     * @param days 月份所有天
     * @param day  选中的天
     */
    void showDayActivities(ArrayList<DayBean> days, int day) {
        // day is a grid position, not a day of the month, and it includes the leading
        // previous-month cells. This needs showChartList to have run first, so that footerAdapter
        // exists.
        footerAdapter.setNewData(days.get(day).getActivityLists());
    }

    /**
     * 切换选中状态
     *
     * @param day     选中的天
     * @param adapter 日历adapter
     */
    void selectDay(int day, CalendarAdapter adapter) {
        // The old selectedDay is read before it is overwritten, so both the old and the new cell
        // are redrawn. If the same day is picked again, one position is simply notified twice.
        adapter.updateSelection(selectedDay, day);
        adapter.notifyItemChanged(day);
        adapter.notifyItemChanged(selectedDay);
        selectedDay = day;
    }

    /**
     * 切换展示样式
     *
     * @param value true :看板 ,false： 列表
     */
    private void switchChartMode(boolean value) {
        if (value) {
            ViewUtil.setVisibility(View.VISIBLE, llChartLayout);
            toggleSearchBar(false);
            setListVisible(false);
        } else {
            ViewUtil.setVisibility(View.GONE, llChartLayout);
            toggleSearchBar(true);
            setListVisible(true);
        }
    }

    /**
     * 切换搜索栏与标题的显示
     */
    private void toggleSearchBar(boolean visible) {
        // The search bar and the title take turns. INVISIBLE keeps the hidden one's space, so the
        // header height does not jump.
        ViewUtil.setVisibility(visible ? View.VISIBLE : View.INVISIBLE, layout_search);
        ViewUtil.setVisibility(!visible ? View.VISIBLE : View.INVISIBLE, tvTitleContent);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads the current month on the lazy first display.
        showCurrentMonth();
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        // Clearing the keyword also clears the product filter on the list fragment.
        if (i == R.id.iv_search_delete) {
            iv_search_delete.setVisibility(View.GONE);
            tvSearch.setText("");
            listFragment.clearProductFilter();
        } else if (i == R.id.tv_chart_date) {
            final int year = CalendarUtils.getCurrentYear();
            final int month = CalendarUtils.getCurrentMonth();
            List<String> years = new ArrayList<>();
            // The picker spans a window around today across two year columns. From July on it is
            // this year and next year; before July it is last year and this year.
            if (month >= 7) {
                years.add(year + "年");
                years.add(year + 1 + "年");
            } else {
                years.add(year - 1 + "年");
                years.add(year + "年");
            }

            List<List<String>> months = new ArrayList<>();
            for (int i1 = 0; i1 < years.size(); i1++) {
                List<String> monthItem = new ArrayList<>();
                if (month >= 7) {
                    switch (i1) {
                        case 0:
                            // When the current year is 2018 and it is July or later, the first
                            // column offers only 12月.
                            if (year == 2018) {
                                monthItem.add("12月");
                            } else {
                                // Example: with month 9, the first column is 3月..12月 and the
                                // second is 1月..3月.
                                for (int j = month - 6; j <= 12; j++) {
                                    monthItem.add(j + "月");
                                }
                            }
                            break;
                        case 1:
                            for (int j = 1; j <= month - 6; j++) {
                                monthItem.add(j + "月");
                            }
                            break;
                    }
                } else {
                    switch (i1) {
                        case 0:
                            if (year == 2019) {
                                monthItem.add("12月");
                            } else {
                                // Example: with month 4, the first column (last year) is 10月..12月
                                // and the second is 1月..10月. When the current year is 2019, the
                                // first column is only 12月.
                                for (int j = month + 6; j <= 12; j++) {
                                    monthItem.add(j + "月");
                                }
                            }
                            break;
                        case 1:
                            for (int j = 1; j <= month + 6; j++) {
                                monthItem.add(j + "月");
                            }
                            break;
                    }
                }
                months.add(monthItem);
            }
            showDatePicker(years, months);
        } else if (i == R.id.tv_province) {
            showProvincePicker();
        } else if (i == R.id.tv_search) {
            startActivity(SearchGoodsActivity.class);
        }
    }
}
