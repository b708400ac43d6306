/*
 * Shows a list of activities month by month, one month per response, inside a window from six
 * months before to six months after the current month. initViews sets up the date window, the list
 * and the refresh layout, then starts a refresh. A pull-down calls onRefresh, which requests the
 * month before refreshDate, and a pull-up calls onLoadMore, which requests the month after
 * loadMoreDate. The presenter answers in showActivityList, which puts that month at the top or
 * bottom of the list and moves the matching cursor. Filter choices from the popup and product
 * names received over RxBus change the request parameters and restart the list from baseDate
 * through resetWithDate.
 */
package com.lannetia.gdd.ui.fragment.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ReqActListBean;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.bean.promotion.ServerGoodsBean;
import com.lannetia.gdd.h.promotion.ActPresenter;
import com.lannetia.gdd.promotion.contract.ActivityListPresenter;
import com.lannetia.gdd.promotion.contract.ActivityListView;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.adapter.WrapContentLinearLayoutManager;
import com.lannetia.gdd.ui.adapter.activi.ActListAdapter;
import com.lannetia.gdd.ui.fragment.home.ActiviFragment;
import com.lannetia.gdd.widget.filter.FilterPopup;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;
import com.lannetia.utilslibrary.util.CalendarUtils;
import com.lannetia.utilslibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActListFragment extends BaseMVPCompatFragment<ActivityListPresenter> implements ActivityListView, OnRefreshListener, OnLoadMoreListener, FilterPopup.FilterListener {

    /**
     * ActListFragment_ViewBinding assigns these views from the layout, so they are null before
     * binding and after unbind.
     */
    TextView tv_filter;
    RecyclerView rv;
    SmartRefreshLayout refreshLayout;

    /**
     * 最早的一个月
     */
    private String earliestDate;
    /**
     * 最晚的一个月
     */
    private String latestDate;
    private ActListAdapter adapter;
    /**
     * Fragment的启动日期
     */
    private String baseDate;
    /**
     * Earliest month currently shown at the top of the list; onRefresh requests the month before
     * it.
     */
    private String refreshDate;
    /**
     * Latest month currently shown at the bottom of the list; onLoadMore requests the month after
     * it.
     */
    private String loadMoreDate;
    /**
     * Filter options with their checked flags. They stay null until showActivityType or onFilter
     * sets them, and until then requests carry no type or status parameter.
     */
    private List<ReqActTypeBean.ActTypeBean> actTypes;
    private List<ReqActTypeBean.ActStatusBean> actStatuses;
    private FilterPopup filterPopup;
    /** 商品名称过滤条件 */
    private String productName = null;

    /**
     * initViews reads the date back from the "date" key and uses it as the starting month for both
     * cursors.
     */
    public static ActListFragment newInstance(String date) {
        ActListFragment fragment = new ActListFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 将月份补齐为两位，如 2018-8 转为 2018-08
     */
    private String normalizeMonth(String date){
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        // Anything after the month, such as a day, is dropped, so "2018-8-3" becomes "2018-08". A
        // string with no dash, or a month that does not parse, comes back unchanged.
        String[] ss = date.split("-");
        if (ss.length >= 2) {
            String month = ss[1];
            try {
                int iMonth = Integer.parseInt(month);
                if (iMonth < 10) {
                    return ss[0] + "-0" + iMonth;
                } else {
                    return ss[0] + "-" + iMonth;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return date;
            }
        }
        return date;
    }
    /**
     * 按日期及筛选条件请求活动列表
     */
    private void requestActs(String date) {
        HashMap<String, String> params = new HashMap<>();
        // The month is sent zero-padded so that the value echoed back in showActivityList can be
        // compared with equals against earliestDate, which shiftMonth also pads.
        params.put("currDate", normalizeMonth(date));

        params.put("userId", "" + UserInfoStore.getInstance().getUser().getId());
        if (!TextUtils.isEmpty(productName)) {
            params.put("productName", productName);
        }
        // A null result (options not loaded) and "" (nothing checked) both leave this parameter
        // out, so the server gets no status filter.
        if (!TextUtils.isEmpty(getCheckedStatusCodes())) {
            params.put("actStatus", getCheckedStatusCodes());
        }
        String typeIds = getCheckedTypeIds();
        if (!TextUtils.isEmpty(typeIds)) {
            params.put("actType", typeIds);
        }

        presenter.loadActivityList(params);
    }

    /**
     * Joins the values with commas and no trailing comma: ["1", "3"] gives "1,3", and an empty
     * list gives "".
     */
    private String join(List<String> ss) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ss.size(); i++) {
            sb.append(ss.get(i));
            if (i != ss.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private String getCheckedStatusCodes() {
        List<String> ids = new ArrayList<>();
        if (actStatuses == null) {
            return null;
        }
        for (int i = 0; i < actStatuses.size(); i++) {
            ReqActTypeBean.ActStatusBean s = actStatuses.get(i);
            if (null != s) {
                if (s.isChecked()) {
                    ids.add(s.getStatus());
                }
            }
        }

        return join(ids);
    }

    private String getCheckedTypeIds() {
        if (actTypes == null) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < actTypes.size(); i++) {
            ReqActTypeBean.ActTypeBean t = actTypes.get(i);
            if (null != t) {
                if (t.isChecked()) {
                    ids.add(t.getId());
                }
            }
        }

        return join(ids);
    }

    /**
     * Moves one month at a time with shiftMonth so year boundaries wrap. With today at 2019-3, the
     * earliest month is 2018-09 and the latest is 2019-09.
     */
    private void initDateRange() {
        String today = CalendarUtils.getYear() + "-" + CalendarUtils.getMonth();

        String date1_ = shiftMonth(today, false);
        String date2_ = shiftMonth(date1_, false);
        String date3_ = shiftMonth(date2_, false);
        String date4_ = shiftMonth(date3_, false);
        String date5_ = shiftMonth(date4_, false);
        earliestDate = shiftMonth(date5_, false);

        latestDate = shiftMonth(today, true);
        latestDate = shiftMonth(latestDate, true);
        latestDate = shiftMonth(latestDate, true);
        latestDate = shiftMonth(latestDate, true);
        latestDate = shiftMonth(latestDate, true);
        latestDate = shiftMonth(latestDate, true);
    }
    /**
     * Both cursors start at the same month and the list is emptied, so the autoRefresh below
     * reaches onRefresh with an empty adapter and requests this month itself, not the one before.
     * Refresh and load-more are turned back on because either may have been turned off at an end
     * of the window.
     */
    public void resetWithDate(String date) {
        baseDate = date;
        loadMoreDate = date;
        refreshDate = date;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showActivityType(ReqActTypeBean bean) {
        // A null bean keeps the previous options.
        if (bean != null) {
            actStatuses = bean.getActivStatus();
            actTypes = bean.getActivTypes();
        }
    }
    /**
     * 加入适配器任务队列，防止出现Cannot call this method while RecyclerView is computing a
     * layout or scrolling
     */
    void showActs(List<ReqActListBean> list) {
        // While the list is busy with layout, the same list is posted back to this method after
        // 100 ms. This repeats until layout is done.
        if (rv.isComputingLayout()) {
            rv.postDelayed(new AddDataRunnable(this, list), 100);
        } else{
            adapter.addData(list);
        }
    }

    @Override
    public void showActivityList(ReqActListBean bean, HashMap<String, String> params) {
        // Each response carries one month, identified by the currDate it was requested with.
        String date = params.get("currDate");
        List<ReqActListBean> beans = new ArrayList<>();
        beans.add(bean);
        // The refresh layout's state when the response arrives decides where the month goes. While
        // refreshing it is the month before the list and goes on top; otherwise it is the month
        // after the list and goes at the bottom.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshDate = date;
            adapter.addData(0, beans);
            // Once the top reaches earliestDate, pull-down is turned off so no month outside the
            // window is requested.
            if (refreshDate.equals(earliestDate)) {
                refreshLayout.setEnableRefresh(false);
            }
        } else {
            loadMoreDate = date;
            showActs(beans);
        }
    }

    /**
     * @param next true：下一个月
     */
    private String shiftMonth(String date, boolean next) {
        // Moves a "year-month" string one month back or forward and returns it zero-padded. Empty,
        // dash-less or unparsable input comes back unchanged.
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        String[] ss = date.split("-");
        if (ss.length < 2) {
            return date;
        }
        String year = ss[0];
        String month = ss[1];
        try {
            int iMonth = Integer.parseInt(month);
            if (next) {
                iMonth++;
            } else {
                iMonth--;
            }
            int iYear = Integer.parseInt(year);
            // A one-month shift can only leave the range at 0 or 13, so these two cases cover the
            // whole year wrap. For example, "2019-1" moved back gives "2018-12", and "2018-12"
            // moved forward gives "2019-01".
            if (iMonth == 0) {
                iMonth = 12;
                iYear--;
            } else if (iMonth == 13) {
                iMonth = 1;
                iYear++;
            }
            if (iMonth < 10) {
                return iYear + "-0" + iMonth;
            } else {
                return iYear + "-" + iMonth;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }



    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // An empty list means no month has been shown yet, so the cursor month itself is requested
        // instead of the next one.
        if (adapter.getData().size() == 0) {
            requestActs(loadMoreDate);
        } else {
            // loadMoreDate moves only in showActivityList, so until a response arrives every
            // pull-up requests the same next month.
            if (CalendarUtils.toTime(loadMoreDate) >= CalendarUtils.toTime(latestDate)) {
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.finishLoadMore();
                ToastUtil.showCenterToast("时间不能超过" + latestDate);
            } else {
                String date = shiftMonth(loadMoreDate, true);
                requestActs(date);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (adapter.getData().size() == 0) {
            requestActs(refreshDate);
        } else {
            // Pull-down goes on while refreshDate is after 2018-12, or when toTime gives a value
            // that is not positive. For example, at 2019-01 it requests 2018-12, and at 2018-12 it
            // stops and shows a toast.
            if (!(CalendarUtils.toTime(refreshDate) > 0 && CalendarUtils.toTime(refreshDate)
                    <= CalendarUtils.toTime("2018-12"))) {
                String date = shiftMonth(refreshDate, false);
                requestActs(date);
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.setEnableRefresh(false);
                ToastUtil.showCenterToast("日期不能在2018-12之前");
            }
        }
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        // The date window is built before the cursors, and the adapter is created before
        // autoRefresh. This order matters because onRefresh reads adapter.getData() and the later
        // callbacks compare against earliestDate and latestDate.
        initDateRange();
        baseDate = (String) getArguments().get("date");
        refreshDate = loadMoreDate = baseDate;
        filterPopup = new FilterPopup(getContext());
        filterPopup.setFilterListener(this);
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        try {
            WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(context);
            rv.setLayoutManager(layoutManager);
            adapter = new ActListAdapter(null);
            rv.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.autoRefresh();
        // Loads the status and type options that the filter popup and the request parameters
        // depend on; they arrive in showActivityType.
        presenter.loadActivityType("" + UserInfoStore.getInstance().getUser().getId());
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ActPresenter.create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_act_list;
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initWaitDialog, so the bus stops delivering events to this
        // fragment once it is destroyed.
        super.onDestroy();
        RxBus.getInstance().unregister(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                if (!filterPopup.isShowing()) {
                    // Passes the current lists so the popup opens with the checks last applied.
                    filterPopup.setData(actStatuses, actTypes);
                    filterPopup.show(tv_filter);
                } else {
                    filterPopup.dismiss();
                }
                break;
        }
    }

    @Subscribe(code = 10004)
    public void rxBusEvent(ServerGoodsBean bean) {
        // 收到商品事件，以商品名称作为过滤条件
        if (null != bean && !TextUtils.isEmpty(bean.getGoodsName())) {
            // The cast below assumes the parent fragment is an ActiviFragment. The list then
            // restarts from baseDate with the product filter applied.
            productName = bean.getGoodsName();
            ((ActiviFragment)getParentFragment()).showSearchKeyword(productName);
            resetWithDate(baseDate);
        }
    }

    @Override
    public void initWaitDialog() {
        super.initWaitDialog();
        RxBus.getInstance().register(this);
    }

    public void clearProductFilter() {
        // requestActs skips an empty name through TextUtils.isEmpty just as it skips null, so
        // later requests carry no productName.
        productName = "";
        resetWithDate(baseDate);
    }

    @Override
    public void onFilter(List<ReqActTypeBean.ActStatusBean> status, List<ReqActTypeBean.ActTypeBean> actTypes) {
        // The popup's lists replace the current ones, and the list restarts from baseDate with the
        // new checks.
        this.actTypes = actTypes;
        this.actStatuses = status;
        resetWithDate(baseDate);
    }
}
