/*
 * Home screen fragment that shows a monthly summary chart with counters, counts of goods by shelf
 * state, and a short goods ranking list, all scoped to one province. `initViews` reads the cached
 * user and asks the presenter for the user's companies. `showCompanies` stores them, selects the
 * first company's province and starts a pull-to-refresh. `onRefresh` then sends three presenter
 * requests, and the presenter answers through the `show*` and loading callbacks, which fill the
 * views and hide the progress bars. `provinceId`, `companyPosition` and `dataType` are shared by
 * every request and navigation action. A province chosen in the picker activity comes back as
 * RxBus event 10007, which can be received from `onResume` until `onDestroyView`.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.BusinessGoodsBean;
import com.lannetia.gdd.bean.home.GoodsNumType;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.home.MonthSituationBean;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.home.HomePresenter;
import com.lannetia.gdd.home.HomeView;
import com.lannetia.gdd.home.stats.HomeStatsPresenter;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.mpchart.helper.LineChartHelper;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.home.GoodsChartActivity;
import com.lannetia.gdd.ui.activity.home.GoodsNumDetialActivity;
import com.lannetia.gdd.ui.activity.home.YearChartActivity;
import com.lannetia.gdd.ui.activity.personal.PersonalActivity;
import com.lannetia.gdd.ui.adapter.GoodsInfoAdapter;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.base.fragment.BaseMVPCompatFragment;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;
import com.lannetia.utilslibrary.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomepageFragment extends BaseMVPCompatFragment<HomePresenter> implements HomeView, RadioGroup.OnCheckedChangeListener, OnRefreshListener {
    @BindView(R.id.mLineChart)
    LineChart mLineChart;
    /**
     * Set in `onCreateView` by the ButterKnife bind and released in `onDestroyView`, so the bound
     * views are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_bygk)
    ViewGroup mLlBygk;
    @BindView(R.id.tv_goods_more)
    TextView tvGoodsMore;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    @BindView(R.id.tv_xiaoshoue_huanbi)
    TextView tvXiaoshouehuanbi;
    @BindView(R.id.tv_changjia)
    TextView tvChangJia;
    @BindView(R.id.tv_area)
    TextView tvArea;
    /**
     * Companies of the current user, taken from `userInfo` in `refreshCompanyInfo`.
     * `companyPosition` indexes into this list, and the whole list is handed to the province
     * picker.
     */
    private List<UserInfoBean.Company> companies;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left_menu)
    ImageButton ivLeftMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.my_switch)
    RadioGroup mySwitch;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_year_chart_info)
    TextView tv_year_chart_info;

    /**
     * Cached user from `UserInfoStore`; its id and usercode go into every presenter request. When
     * it is null, `initViews` returns before any listener or request is set up.
     */
    private UserInfoBean userInfo;
    @BindView(R.id.pb_goods)
    ProgressBar pb_goods;
    @BindView(R.id.pb_lineChart)
    ProgressBar pb_lineChart;
    /**
     * Goods situation mode sent to the presenter: 2 when the left radio button is checked (unit
     * "家数") and 1 when the right one is checked (unit "万元"). It starts at 1.
     */
    private int dataType = 1;

    //本月概况
    @BindView(R.id.tv_benyue_xiadanyaodianshu)
    TextView tvBenyueXiadanyaodianshu;
    @BindView(R.id.tv_shangyue_xiadanyaodianshu)
    TextView tvShangyueXiadanyaodianshu;
    @BindView(R.id.tv_shangyuexiaoshoue)
    TextView tvShangyuexiaoshoue;
    @BindView(R.id.tv_last_month_order)
    TextView tvLastMonthOrder;
    @BindView(R.id.tv_this_month_order)
    TextView tvThisMonthOrder;
    @BindView(R.id.tv_xiaoshoue)
    TextView tvSaleNum;
    @BindView(R.id.line_horizontal)
    View lineHorizontal;
    @BindView(R.id.gl_vertical)
    Guideline glVertical;
    @BindView(R.id.line_top)
    View lineTop;

    //经营商品
    @BindView(R.id.tv_on_sale)
    TextView tvOnSale;
    @BindView(R.id.tv_on_sale_title)
    TextView tvOnSaleTitle;
    @BindView(R.id.tv_wait_on_shelf)
    TextView tvWaitOnShelf;
    @BindView(R.id.tv_wait_on_shelf_title)
    TextView tvWaitOnShelfTitle;
    @BindView(R.id.tv_sale_out)
    TextView tvSaleOut;
    @BindView(R.id.tv_sale_out_title)
    TextView tvSaleOutTitle;

    //本月概况布局tag
    @BindView(R.id.tv_sale_tag)
    TextView tvSaleTag;
    @BindView(R.id.tv_last_m)
    TextView tvLastM;
    @BindView(R.id.tv_current_m)
    TextView tvCurrentM;
    @BindView(R.id.view_last_m_tag)
    View viewLastMTag;
    @BindView(R.id.ll_jysp)
    LinearLayout llJysp;
    @BindView(R.id.layout_collaborate_drugstore)
    LinearLayout layoutCollaborateDrugstore;

    /**
     * Province of the selected company, passed to every request and detail screen. It stays null
     * until a non-empty company list arrives.
     */
    private String provinceId;
    /**
     * Index into `companies` of the selected company. It is reset to 0 on each company refresh and
     * set from the picker event.
     */
    private int companyPosition = 0;
    /**
     * Province names in the same order as `companies`; `openAreaPicker` only checks its size.
     */
    private ArrayList<String> provinceNames;

    /**
     * 刷新公司信息
     */
    private void refreshCompanyInfo() {
        // Fills the manufacturer label and selects the first company, so any earlier picker choice
        // is dropped whenever the company list is reloaded.
        tvChangJia.setText(userInfo.getChangjia());
        companies = userInfo.getCompanys();
        // With a null or empty list the area label and `provinceId` keep their previous values,
        // and the arrow is hidden below.
        if (companies != null && companies.size() > 0 && companies.get(0) != null) {
            if (companies.get(0) != null) {
                //获取省名
                String province = provinceLabel(companies.get(0));
                tvArea.setText(province);
                // From here on the three home requests and the detail screens use this province.
                provinceId = companies.get(0).getProvinceId();
                companyPosition = 0;
            }

            //获取省份名称
            provinceNames = new ArrayList<>();
            for (int i = 0; i < companies.size(); i++) {
                UserInfoBean.Company company = companies.get(i);
                // A null entry ends the method at once: names gathered so far stay in
                // `provinceNames` and the arrow visibility below is not updated.
                if (company == null)
                    return;
                provinceNames.add(company.getProvinceName());
            }
        }
        // The arrow shows that the area label opens a picker; `openAreaPicker` likewise does
        // nothing for one company or fewer.
        if (companies != null && companies.size() > 1) {//有多个省份才显示三角形
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求区域
     */
    private void requestHomeData() {
        // Progress bars are shown before the requests. showMonthSituation or hideLoading hides the
        // chart one, and showGoodsSituation or showNoData hides the goods one.
        pb_lineChart.setVisibility(View.VISIBLE);
        mLineChart.setVisibility(View.GONE);
        pb_goods.setVisibility(View.VISIBLE);
        rv_goods.setVisibility(View.INVISIBLE);
        // The three requests are independent, and each one is answered through its own view
        // callback, so they may complete in any order.
        presenter.loadMonthSituation(userInfo.getId(), provinceId, userInfo.getUsercode());
        presenter.loadBusinessGoods(userInfo.getId(), provinceId, userInfo.getUsercode());
        presenter.loadGoodsSituation(userInfo.getId(), dataType, provinceId, userInfo.getUsercode());
    }

    /**
     * Runs once the layout is bound. It only wires listeners and requests companies; the home data
     * itself is loaded after `showCompanies` triggers a refresh.
     */
    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        userInfo = UserInfoStore.getInstance().getUser();
        if (userInfo == null) return;

        // Without this listener, checking a radio button would not reload the goods situation.
        mySwitch.setOnCheckedChangeListener(this);//初始化商品概况切换监听器

        //初始化刷新控件
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        // Pull-to-refresh and `autoRefresh()` both end up in `onRefresh`, which calls
        // `requestHomeData`.
        refreshLayout.setOnRefreshListener(this);
        setRefreshLayout(refreshLayout);

        //请求多省份
        presenter.loadCompanies(userInfo.getId());
    }

    /**
     * Fills the three shelf-state counters. A null result shows a toast and leaves the counters as
     * they were.
     */
    @Override
    public void showBusinessGoods(RequestBaseBean<BusinessGoodsBean> requestBaseBean) {
        BusinessGoodsBean businessGoodsBean = requestBaseBean.getResult();
        if (businessGoodsBean == null) {
            ToastUtil.showCenterToast("经营商品暂无数据");
            return;
        }

        tvOnSale.setText(businessGoodsBean.getOnSaleNum());//在售
        tvSaleOut.setText(businessGoodsBean.getSaleOutNum());//缺货
        tvWaitOnShelf.setText(businessGoodsBean.getWaitOnShelfNum());//待上架
    }

    /**
     * `autoRefresh` runs `onRefresh` and so reloads everything for the current `provinceId`, which
     * may still be null if companies have not arrived yet.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        //自动重新请求数据
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {
    }

    /**
     * Leaves the chart hidden but still taking up layout space (INVISIBLE) while its progress bar
     * is removed.
     */
    @Override
    public void hideLoading() {
        pb_lineChart.setVisibility(View.GONE);
        mLineChart.setVisibility(View.INVISIBLE);
    }

    /**
     * Ends the goods loading state by showing the list area in place of its progress bar.
     */
    @Override
    public void showNoData() {
        pb_goods.setVisibility(View.INVISIBLE);
        rv_goods.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter callback for `loadCompanies`. The result is written back into the user and saved,
     * so later reads from `UserInfoStore` also see it.
     */
    @Override
    public void showCompanies(RequestBaseBean<List<UserInfoBean.Company>> requestBaseBean) {
        //更新缓存
        userInfo.setCompanys(requestBaseBean.getResult());
        // Order matters: the company must be selected before the refresh, because
        // `requestHomeData` reads `provinceId`.
        UserInfoStore.getInstance().saveUser(userInfo);
        //刷新视图
        refreshCompanyInfo();

        //自动重新请求数据
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return new HomeStatsPresenter();
    }


    /**
     * 绘制本月概况表格
     * 上月和当月的数据放到同一图表中绘制
     *
     * @param currentMonthInfoes 当月数据
     * @param lastMonthInfoes <i>上月</i>数据
     */
    private void drawMonthlyChart(List<MonthSituationBean.MonthlyInfo> currentMonthInfoes,
                                  List<MonthSituationBean.MonthlyInfo> lastMonthInfoes) {
        //清空图表，以备使用
        mLineChart.clear();

        //初始化LineChart辅助工具
        LineChartHelper lineChartHelper = new LineChartHelper(mLineChart);


        //上月数据
        if (lastMonthInfoes != null && lastMonthInfoes.size() > 0) {
            // The x value is position + 1, so the first day sits at x = 1. For example, tax
            // amounts [120.5, 80] become points (1, 120.5) and (2, 80).
            List<Entry> entries = new ArrayList<>();

            //添加上月数据
            for (int i = 0; i < lastMonthInfoes.size(); i++) {
                float taxAmount = (float) lastMonthInfoes.get(i).getTaxAmount();
                entries.add(new Entry(i + 1, taxAmount));
            }

            // The last-month line is added before the current-month line. Either line is skipped
            // when its list is null or empty.
            lineChartHelper.addLastMonthLine(entries, "上月",
                    ContextCompat.getColor(super.context, R.color.last_month_line_color),
                    getResources().getDrawable(R.drawable.last_month_fade_light));
        }

        //当月数据
        if (currentMonthInfoes != null && currentMonthInfoes.size() > 0) {
            List<Entry> entries = new ArrayList<>();

            //添加当月数据
            for (int i = 0; i < currentMonthInfoes.size(); i++) {
                float taxAmount = (float) currentMonthInfoes.get(i).getTaxAmount();
                // The same x numbering as last month puts matching positions of the two months on
                // the same x value.
                entries.add(new Entry(i + 1, taxAmount));
            }

            // The colour and the fill drawable are what set the current-month line apart from last
            // month's.
            lineChartHelper.addCurrentMonthLine(entries, "当月",
                    ContextCompat.getColor(super.context, R.color.current_month_line_color),
                    getResources().getDrawable(R.drawable.current_month_fade_light));
        }
    }

    /**
     * Presenter callback for `loadMonthSituation`. It ends the chart loading state, fills the
     * summary counters, sets the sale ratio text and icon, then draws the chart when at least one
     * month has points.
     */
    @Override
    public void showMonthSituation(RequestBaseBean<MonthSituationBean> requestBaseBean) {
        pb_lineChart.setVisibility(View.GONE);
        mLineChart.setVisibility(View.VISIBLE);

        MonthSituationBean monthSituationBean = requestBaseBean.getResult();
        // With no result the counters keep their previous text, and the summary block is not made
        // visible.
        if (monthSituationBean == null) {
            ToastUtil.showCenterToast("本月概况暂无数据");
            //图表设置不可见
            mLineChart.setVisibility(View.INVISIBLE);
            //清除数据
            mLineChart.clear();
            return;
        }

        //可见
        mLlBygk.setVisibility(View.VISIBLE);
        mLineChart.setVisibility(View.VISIBLE);

        //下单药店数量
        tvBenyueXiadanyaodianshu.setText(String.valueOf(monthSituationBean.getSameMonthStores()));
        // The last-month values are shown as a bracketed note next to the current-month figure.
        tvShangyueXiadanyaodianshu.setText(String.valueOf("（上月" + monthSituationBean.getLastMonthStores() + "）"));


        //签单数量
        tvThisMonthOrder.setText(String.valueOf(monthSituationBean.getSameMonthPayOrders()));
        tvLastMonthOrder.setText(String.valueOf("（上月" + monthSituationBean.getLastMonthPayOrders() + "）"));

        //销售额
        tvShangyuexiaoshoue.setText(TextUtils.isEmpty(monthSituationBean.getLastSaleAccount()) ? "0" : monthSituationBean.getLastSaleAccount());
        // An empty last-month sale amount is shown as "0". The current amount goes through
        // `String.valueOf`, so a null value would read "null".
        tvSaleNum.setText(String.valueOf(monthSituationBean.getSaleAccount()));

        //销售环比
        if (!TextUtils.isEmpty(monthSituationBean.getMonthSaleRatio())) {
            try {
                // The ratio arrives as a fraction string. For example, "0.125" passes the check,
                // gets the rising icon and is shown as "12.50%". "-0.05" gets the falling icon and
                // is shown as "5.00%", because the sign is carried only by the icon.
                float ratioFloat = Float.parseFloat(monthSituationBean.getMonthSaleRatio());

                //明确传过来的是正还是负
                if (ratioFloat >= 0) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_shangzhang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvXiaoshouehuanbi.setCompoundDrawables(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_xiajiang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvXiaoshouehuanbi.setCompoundDrawables(null, null, drawable, null);
                }

                //把Float类型转化为String类型，并拼接一个百分比符号
                String monthSaleRatio = String.format("%.2f", Math.abs(ratioFloat * 100)) + "%";
                // Both icon branches set the bounds first, because `setCompoundDrawables` draws
                // nothing for a drawable without bounds.
                tvXiaoshouehuanbi.setText(monthSaleRatio);
            } catch (Exception e) {
                // On a parse failure the icon is not changed, so whatever icon was set before
                // stays.
                e.printStackTrace();
                //若解析错误仍然显示返回的数据
                tvXiaoshouehuanbi.setText(monthSituationBean.getMonthSaleRatio());
            }
        } else {
            // An empty ratio also leaves the previous icon in place.
            tvXiaoshouehuanbi.setText("0%");
        }

        //月变化数据
        List<MonthSituationBean.MonthlyInfo> lastMonthlyInfoes = monthSituationBean.getLastMonthInfoes();
        List<MonthSituationBean.MonthlyInfo> currentMonthlyInfoes = monthSituationBean.getSameMonthInfoes();

        // A month counts as drawable only when its list is non-null and non-empty. If neither
        // month qualifies, the chart is hidden and cleared.
        boolean lastMonthChartVisible = (lastMonthlyInfoes != null && lastMonthlyInfoes.size() != 0);
        boolean currentMonthChartVisible = (currentMonthlyInfoes != null && currentMonthlyInfoes.size() != 0);

        if (lastMonthChartVisible || currentMonthChartVisible) {
            //上月数据和当月数据这两组数据中需要有一组可用
            drawMonthlyChart(currentMonthlyInfoes, lastMonthlyInfoes);
        } else {
            //若两组数据都不可用
            ToastUtil.showCenterToast("本月概况图表暂无数据");
            mLineChart.setVisibility(View.INVISIBLE);
            mLineChart.clear();
        }
    }

    /**
     * Only the goods situation is reloaded when the mode changes, and no progress bar is shown for
     * this request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.my_switch) {
            switch (checkedId) {
                case R.id.rb_left:
                    // Setting `dataType` before the request lets a later pull-to-refresh keep the
                    // chosen mode.
                    dataType = 2;
                    tvUnit.setText("家数");

                    presenter.loadGoodsSituation(userInfo.getId(), dataType, provinceId, userInfo.getUsercode());


                    break;

                case R.id.rb_right:
                    dataType = 1;
                    tvUnit.setText("万元");

                    presenter.loadGoodsSituation(userInfo.getId(), dataType, provinceId, userInfo.getUsercode());
                    break;
            }
        }
    }

    /**
     * Uses the `dataType` returned with the response, not the field, so the adapter formats values
     * for the mode that request was made in.
     */
    @Override
    public void showGoodsSituation(RequestBaseBean<GoodsSituationBean> requestBaseBean, int dataType) {
        pb_goods.setVisibility(View.INVISIBLE);
        rv_goods.setVisibility(View.VISIBLE);
        GoodsSituationBean result = requestBaseBean.getResult();
        // A null result and an empty info list are handled the same way: a toast, and the list is
        // hidden.
        List<GoodsSituationBean.GoodsInfo> info = result != null ? result.getInfo() : null;
        if (info == null || info.size() == 0) {
            ToastUtil.showCenterToast("商品概况暂无数据");
            rv_goods.setVisibility(View.INVISIBLE);
            return;
        }
        rv_goods.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every response, replacing the previous list.
        rv_goods.setLayoutManager(new LinearLayoutManager(super.context));
        GoodsInfoAdapter goodsInfoAdapter;
        // At most the first five items are shown. For example, 8 items give `subList(0, 5)`, which
        // holds items 0 to 4.
        if (info.size() > 5) {
            List<GoodsSituationBean.GoodsInfo> infos = info.subList(0, 5);
            goodsInfoAdapter = new GoodsInfoAdapter(R.layout.item_homepage_recycler_goods_info, infos, dataType);

        } else {
            goodsInfoAdapter = new GoodsInfoAdapter(R.layout.item_homepage_recycler_goods_info, info, dataType);
        }

        rv_goods.setAdapter(goodsInfoAdapter);
    }

    /**
     * Each title view shares its case with its number view, so tapping either one opens the same
     * goods detail list.
     */
    @OnClick({R.id.iv_left_menu, R.id.tv_year_chart_info, R.id.tv_goods_more, R.id.ll_area, R.id.tv_on_sale, R.id.tv_on_sale_title, R.id.tv_sale_out, R.id.tv_sale_out_title, R.id.tv_wait_on_shelf, R.id.tv_wait_on_shelf_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_menu:
                //启动"我"界面
                startActivity(PersonalActivity.class);
                break;

            case R.id.tv_goods_more:
                Bundle bundle = new Bundle();
                // The more-goods screen reads the province id under this key.
                bundle.putString("key_home_page_provinceid", provinceId);
                startActivity(GoodsChartActivity.class, bundle);
                break;
            case R.id.ll_area:
                openAreaPicker();
                break;

            //商品概况的六个TextView
            case R.id.tv_on_sale:
            case R.id.tv_on_sale_title:
                // Each goods detail screen gets a `GoodsNumType` and the current province id.
                GoodsNumDetialActivity.launch(getActivity(), GoodsNumType.ON_SALE, provinceId);
                break;
            case R.id.tv_sale_out:
            case R.id.tv_sale_out_title:
                GoodsNumDetialActivity.launch(getActivity(), GoodsNumType.SALE_OUT, provinceId);
                break;
            case R.id.tv_wait_on_shelf:
            case R.id.tv_wait_on_shelf_title:
                GoodsNumDetialActivity.launch(getActivity(), GoodsNumType.WAIT_ON_SHELF, provinceId);
                break;
            case R.id.tv_year_chart_info:
                YearChartActivity.jumpActivity(getActivity(), provinceId);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops RxBus event delivery before the views are unbound, so a picker event cannot reach
        // views that no longer exist.
        RxBus.getInstance().unregister(this);
        unbinder.unbind();
    }


    /**
     * Called by both manual pulls and `autoRefresh()`; it reloads all three home sections for the
     * current province and mode.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        requestHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on resume lets the picker's event (code 10007) reach this fragment once the
        // user returns from the picker activity.
        RxBus.getInstance().register(this);
        // Called with this page's name on each resume.
        RequestManager.getInstance().requestByName("首页");
    }

    /**
     * Sent with the picker's chosen position. It takes that company's province label as
     * refreshCompanyInfo does and then reloads.
     */
    @Subscribe(code = 10007)
    public void rxBusEvent(Bundle bundle) {
        // The new index replaces `companyPosition`, so the next time the picker opens it starts on
        // this company.
        companyPosition = bundle.getInt("position");
        // The position must be a valid index into companies, which the picker got from this
        // fragment's list.
        //获取以第一个字开始
        String province = provinceLabel(companies.get(companyPosition));
        tvArea.setText(province);
        // The area label and `provinceId` are both taken from the chosen company, so the label and
        // the requests stay in step.
        provinceId = companies.get(companyPosition).getProvinceId();

        // Reloads all three home sections for the newly chosen province.
        refreshLayout.autoRefresh();
    }

    /**
     * 打开省份选择
     */
    public void openAreaPicker() {
        // The picker is not opened when there is no province list or there is only one province to
        // choose from.
        if (provinceNames != null && provinceNames.size() > 0 && companies != null) {
            if (provinceNames.size() == 1) return;
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        // The list is passed through the `Serializable` cast together with the current position,
        // and the picker sends a position back through RxBus.
        bundle.putSerializable("beanList", (Serializable) companies);
        bundle.putInt("position", companyPosition);
        Intent intent = new Intent(activity, PickerAreaActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The province label of a company: its name up to "小", or its province name when the name has
     * no "小".
     */
    private static String provinceLabel(UserInfoBean.Company company) {
        // For example, a name "ABC小D" has "小" at index 3 and gives "ABC", while a name without "小"
        // gives the company's province name.
        int index = company.getCompanyName().indexOf("小");
        return index < 0 ? company.getProvinceName() : company.getCompanyName().substring(0, index);
    }
}
