/*
 * Shows goods statistics for one month or one whole year as a list, in one of two chart types
 * chosen by a radio group. initView seeds year and month from the current date and requests type
 * 1; a radio change resets the unit label and requests again. requestData reads the logged-in user
 * and asks the presenter for the period held in year, month and wholeYear. goodsChartSuccess swaps
 * in a new adapter or shows the empty state. Date picking and retry go to listener classes that
 * receive this activity.
 */
package com.lannetia.gdd.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.home.GoodsChartPresenter;
import com.lannetia.gdd.home.GoodsChartView;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.adapter.GoodsChartAdapter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 *  商品统计报表
 */

public class GoodsChartActivity extends BaseMVPCompatActivity<GoodsChartPresenter> implements GoodsChartView, RadioGroup.OnCheckedChangeListener {

    RecyclerView rvGoodsChart;
    AppTitle appTitle;
    SmartRefreshLayout refreshLayout;
    TextView tv_current_date;
    RadioButton rbLeft;
    RadioButton rbRight;
    RadioGroup mySwitch;
    TextView tvUnit;
    StatusViewLayout svActivityGoodsChart;

    /**
     * Held as strings. month is not zero-padded; requestData pads it when building the query.
     */
    String year;
    String month;
    /**
     * true queries by year alone, false by year and month.
     */
    boolean wholeYear = false;
    /**
     * Sent to the presenter: rb_right sets 1 and rb_left sets 2.
     */
    int chartType = 1;
    private String provinceId;

    private void initDate() {
        Calendar c = Calendar.getInstance();
        //获取实时年
        year = String.valueOf(c.get(Calendar.YEAR));
        //获取实时月份
        month = String.valueOf(c.get(Calendar.MONTH) + 1);

        // Calendar.MONTH is zero-based, hence the + 1 above. The header text is built from these
        // two fields.
        tv_current_date.setText(String.valueOf(year + "\u5e74" + month + "\u6708"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_chart;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Null when no extras come in, and passed unchanged on every request.
            provinceId = bundle.getString("key_home_page_provinceid");
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return new com.lannetia.gdd.home.stats.GoodsChartStatsPresenter();
    }

    @Override
    protected void initView(Bundle bundle) {
        appTitle.setBackAction();
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableRefresh(false);
        svActivityGoodsChart.setOnRetryListener(new GoodsChartRefreshListener(this));
        initDate();
        mySwitch.setOnCheckedChangeListener(this);
        // The first load is the current month with type 1, since wholeYear starts false.
        requestData(chartType);
    }

    /**
     * Returns without a request if no user is stored. Whole-year mode sends an empty month and the
     * year; month mode sends year-month with an empty year, padding one-digit months. Example:
     * month "7" becomes year + "-07", and month "11" becomes year + "-11".
     */
    final void requestData(int type) {
        UserInfoBean userInfo = UserInfoStore.getInstance().getUser();
        if (userInfo == null)
            return;
        // 判断参数
        if (wholeYear) {
            // 查全年
            if (!TextUtils.isEmpty(year)) {
                super.mPresenter.requestGoodsSituation(userInfo.getId(), type, "", year, provinceId, userInfo.getUsercode());
            }
        } else {
            String queryMonth;
            if (month.length() == 1) {
                queryMonth = year + "-0" + month;
            } else {
                queryMonth = year + "-" + month;
            }
            if (!TextUtils.isEmpty(queryMonth)) {
                super.mPresenter.requestGoodsSituation(userInfo.getId(), type, queryMonth, "", provinceId, userInfo.getUsercode());
            }
        }
    }

    @Override
    public void goodsChartSuccess(RequestBaseBean<GoodsSituationBean> goodsSituationBeanRequestBaseBean, int type) {
        // A null result shows the plain empty state; a result with no info rows shows the
        // per-month empty message.
        if (goodsSituationBeanRequestBaseBean.getResult() == null) {
            svActivityGoodsChart.showEmpty();
        } else {
            List<GoodsSituationBean.GoodsInfo> info = goodsSituationBeanRequestBaseBean.getResult().getInfo();
            if (null != info && info.size() != 0) {
                svActivityGoodsChart.showContent();
                // A new layout manager and adapter are built for each response, carrying that
                // response's type.
                rvGoodsChart.setLayoutManager(new LinearLayoutManager(mContext));
                GoodsChartAdapter goodsChartAdapter = new GoodsChartAdapter(R.layout.item_goods_chart_info, info, type);
                rvGoodsChart.setAdapter(goodsChartAdapter);
            } else {
                svActivityGoodsChart.showEmpty("该月份暂无数据");
            }
        }
    }

    @Override
    public void showError() {
        svActivityGoodsChart.showError();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only events from my_switch are handled, and each change reloads at once for the current
        // date selection.
        if (radioGroup.getId() == R.id.my_switch) {
            switch (i) {
                case R.id.rb_left:
                    chartType = 2;
                    tvUnit.setText("家数");
                    requestData(chartType);
                    break;
                case R.id.rb_right:
                    chartType = 1;
                    tvUnit.setText("万元");
                    requestData(chartType);
                    break;
            }
        }
    }

    /**
     * Builds picker data for a tv_select_date click. There are nowYear - 2016 years, running from
     * 2017 to the current year, so a current year of 2017 + n yields n + 1 entries. i + 2017 is
     * summed as ints before the suffix is appended. Each year gets 12 month labels, followed by
     * the whole-year label at index 12.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_date:
                // 选择日期 弹窗
                int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                List<String> years = new ArrayList<>();
                for (int i = 0; i < nowYear - 2016; i++) {
                    years.add(i + 2017 + "年");
                }
                List<List<String>> months = new ArrayList<>();
                for (int i = 0; i < years.size(); i++) {
                    List<String> yearMonths = new ArrayList<>();
                    for (int j = 1; j <= 12; j++) {
                        yearMonths.add(j + "月");
                    }
                    yearMonths.add("全年");
                    months.add(yearMonths);
                }
                showDatePicker(years, months);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first open.
        RequestManager.getInstance().requestByName("商品看板");
    }

    private void showDatePicker(List<String> list1, List<List<String>> list2) {
        OptionsPickerView pvTime;
        // The selection is handled by GoodsChartPickerListener, which receives the same two
        // lists.
        OptionsPickerBuilder myOptionsPickerView = new OptionsPickerBuilder(mContext, new GoodsChartPickerListener(this, list1, list2));
        myOptionsPickerView.setCancelText("取消");
        myOptionsPickerView.setSubmitText("确认");
        pvTime = myOptionsPickerView.build();
        // Preselects the current year and month. The year index counts from 2017 to match list1,
        // and the zero-based Calendar.MONTH indexes list2 directly.
        pvTime.setSelectOptions(Calendar.getInstance().get(Calendar.YEAR) - 2017, Calendar.getInstance().get(Calendar.MONTH));
        pvTime.setPicker(list1, list2, null);
        pvTime.show();
    }
}
