/*
 * Runs the dashboard jobs end to end on Robolectric. Each test logs in user 1, opens
 * HomepageFragment through HomeTestSupport.showDashboard, then clicks through to the area picker,
 * the goods report, the year chart or the on-sale list, and checks the figures drawn from backend
 * data. A test must click the trigger before it calls startNext, which builds the activity the
 * previous screen asked for, or pick, which turns the wheels of the dialog now showing.
 * backend.await polls until an asynchronous answer shows. The goods helper returns an empty list
 * until an adapter exists, so awaits can poll it before anything has loaded.
 */
package com.lannetia.gdd.home;

import static com.lannetia.gdd.home.HomeTestSupport.pick;
import static com.lannetia.gdd.home.HomeTestSupport.startNext;
import static com.lannetia.gdd.home.HomeTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.GoodsSituationBean;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.home.GoodsChartActivity;
import com.lannetia.gdd.ui.activity.home.GoodsNumDetialActivity;
import com.lannetia.gdd.ui.activity.home.YearChartActivity;
import com.lannetia.gdd.ui.fragment.home.HomepageFragment;
import com.lannetia.gdd.ui.fragment.home.PickerAreaActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/**
 * Jobs J10-J14 from the dashboard of seed user 1 (广东, province 44), against the backend
 * replacement; every number below is a sum or count the server makes from seed-home.json.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
  @Rule
  public BackendRule backend = new BackendRule();
  /**
   * Built for each test around the same rule, so home.backend and this class's backend are one
   * object.
   */
  private HomeTestSupport home;

  @Before
  public void setUp() {
    home = new HomeTestSupport(backend);
    // Logs in before any screen is built, so screens built later load user 1's data.
    home.backend.logIn(1);
  }

  @Test
  public void j10_dashboardShowsMonthGoodsAndTopGoods() {
    // the first load asks with no province, before the company list has come: still 广东's figures
    View root = home.showDashboard().getView();
    assertEquals("广东", text(root, R.id.tv_area));
    assertEquals("7", text(root, R.id.tv_on_sale));
    assertEquals(View.VISIBLE, root.findViewById(R.id.iv_right).getVisibility());
    // this month 6 orders from 5 stores worth 5.75 万元; last month 3 orders, 3 stores, 4.0
    assertEquals("5", text(root, R.id.tv_benyue_xiadanyaodianshu));
    assertEquals("（上月3）", text(root, R.id.tv_shangyue_xiadanyaodianshu));
    assertEquals("6", text(root, R.id.tv_this_month_order));
    assertEquals("5.75", text(root, R.id.tv_sale_num));
    assertEquals("4.0", text(root, R.id.tv_shangyuexiaoshoue));
    // The change from last month is (5.75 - 4.0) / 4.0 = 0.4375, shown as 43.75%.
    assertEquals("43.75%", text(root, R.id.tv_xiaoshouehuanbi));
    ChartData<?> chart = ((LineChart) root.findViewById(R.id.lineChart)).getData();
    assertEquals(2, chart.getDataSetCount());
    // Index 1 holds this month's line and index 0 last month's; HomeRulesTest checks the 上月 label
    // at index 0.
    DataSet<?> current = chart.getDataSetByIndex(1);
    // The entry count is tied to today's day of the month, so the check holds whatever day the
    // test runs.
    assertEquals(LocalDate.now().getDayOfMonth(), current.getEntryCount());
    assertEquals(5.75f, current.getEntryForIndex(0).getY(), 0.001);
    assertEquals("2", text(root, R.id.tv_sale_out));
    assertEquals("1", text(root, R.id.tv_wait_on_shelf));
    // goods reads the adapter's own data list, so its size counts bound items and not the views
    // laid out on screen.
    List<GoodsSituationBean.GoodsInfo> goods = goods(root, R.id.rv_goods);
    assertEquals(3, goods.size());
    assertEquals("阿莫西林胶囊", goods.get(0).getGoodsName());
    assertEquals(3.7, goods.get(0).getTaxAmount(), 0.001);

    // 家数: the goods with the most stores come first
    root.findViewById(R.id.rb_left).performClick();
    // The 家数 switch reloads the list asynchronously, so the test waits for the new leader instead
    // of asserting at once.
    backend.await(() -> goods(root, R.id.rv_goods).get(0).getGoodsName().equals("维生素C片"));
    assertEquals("家数", text(root, R.id.tv_unit));
    assertEquals(3, goods(root, R.id.rv_goods).get(0).getClientNum());
  }

  @Test
  public void j11_areaPickerReloadsTheDashboardForTheProvince() {
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    root.findViewById(R.id.ll_area).performClick();
    PickerAreaActivity picker = startNext(fragment.requireActivity(), PickerAreaActivity.class);
    RecyclerView areas = picker.findViewById(R.id.rv_area);
    // Two rows, one for each province, and row 1 is 湖南, as the await below confirms.
    assertEquals(2, areas.getAdapter().getItemCount());
    areas.findViewHolderForAdapterPosition(1).itemView.performClick();
    // The picker finishes as soon as a row is tapped; the dashboard then shows 湖南's figures.
    assertTrue(picker.isFinishing());
    backend.await(() -> text(root, R.id.tv_area).equals("湖南") && text(root, R.id.tv_on_sale).equals("1"));
    // Order figures get their own wait, so the test does not depend on which answer lands first.
    backend.await(() -> text(root, R.id.tv_this_month_order).equals("1"));
    assertEquals("1", text(root, R.id.tv_sale_out));
    assertEquals("0", text(root, R.id.tv_wait_on_shelf));
  }

  @Test
  public void j12_goodsReportByMonthThenWholeYear() {
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    root.findViewById(R.id.tv_goods_more).performClick();
    GoodsChartActivity report = startNext(fragment.requireActivity(), GoodsChartActivity.class);
    // The report opens with the same three goods the dashboard listed, 阿莫西林胶囊 first.
    backend.await(() -> goods(report.getWindow().getDecorView(), R.id.rv_goods_chart).size() == 3);
    assertEquals("阿莫西林胶囊", goods(report.getWindow().getDecorView(), R.id.rv_goods_chart).get(0).getGoodsName());

    report.findViewById(R.id.tv_select_date).performClick();
    // The first wheel's row is the year minus 2017. Month row 12 comes after the twelve month rows
    // 0 to 11 and selects the whole year, which grows the list to four goods.
    pick(2023 - 2017, 12); // 2023年, 全年
    backend.await(() -> goods(report.getWindow().getDecorView(), R.id.rv_goods_chart).size() == 4);
    assertEquals("2023年全年", text(report.getWindow().getDecorView(), R.id.tv_current_date));
    GoodsSituationBean.GoodsInfo top = goods(report.getWindow().getDecorView(), R.id.rv_goods_chart).get(0);
    assertEquals("阿莫西林胶囊", top.getGoodsName());
    assertEquals(7.0, top.getTaxAmount(), 0.001);
  }

  @Test
  public void j13_annualAndMonthlyChartsWithPickers() {
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    root.findViewById(R.id.tv_year_chart_info).performClick();
    YearChartActivity board = startNext(fragment.requireActivity(), YearChartActivity.class);
    // Lets the board's first loads finish, so the awaits that follow react only to the year that
    // is picked.
    home.settle();
    BarChart bars = board.findViewById(R.id.barChart);
    LineChart line = board.findViewById(R.id.lineChart);

    board.findViewById(R.id.tv_select_year).performClick();
    // The year wheel counts back from the current year, so the row now-2023 selects 2023 whatever
    // year the test runs in.
    pick(LocalDate.now().getYear() - 2023); // 2023年
    // Waiting on the March value as well as the twelve entries keeps the test from passing on bars
    // drawn before the picked year's answer arrives.
    backend.await(() -> bars.getData() != null && bars.getData().getDataSetByIndex(0).getEntryCount() == 12
        && bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY() == 5.25f); // March
    assertEquals("2023年", text(board.getWindow().getDecorView(), R.id.tv_current_year));
    assertEquals(4.0f, bars.getData().getDataSetByIndex(0).getEntryForIndex(10).getY(), 0.001); // November

    // The toggle is looked up inside switchYear, so the click reaches that switch's 家数 button.
    board.findViewById(R.id.switchYear).findViewById(R.id.rb_left).performClick();
    backend.await(() -> bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY() == 3f); // 3 stores
    assertEquals("单位：家数", text(board.getWindow().getDecorView(), R.id.tv_year_unit));

    board.findViewById(R.id.tv_select_month).performClick();
    // pick turns only the first wheel here. Row 2 of the month wheel is March, since rows count
    // from 0.
    pick(2); // 03月 of the chosen year
    // 31 entries, one per day of March: index 4 is 5 March and index 17 is 18 March.
    backend.await(() -> line.getData() != null && line.getData().getDataSetByIndex(0).getEntryCount() == 31
        && line.getData().getDataSetByIndex(0).getEntryForIndex(4).getY() == 3f); // 5 March
    assertEquals("销售额", line.getData().getDataSetByIndex(0).getLabel());
    assertEquals(2.25f, line.getData().getDataSetByIndex(0).getEntryForIndex(17).getY(), 0.001);
  }

  @Test
  public void j14_goodsOnSaleArePagedFiveAtATime() {
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    root.findViewById(R.id.tv_on_sale).performClick();
    GoodsNumDetialActivity list = startNext(fragment.requireActivity(), GoodsNumDetialActivity.class);
    RecyclerView rv = list.findViewById(R.id.rv);
    // The first page holds five of the seven goods on sale.
    backend.await(() -> rv.getAdapter().getItemCount() == 5);
    assertEquals("在售商品数", text(list.getWindow().getDecorView(), com.lannetia.utilslibrary.R.id.title_tv_base_title));
    SmartRefreshLayout refresh = list.findViewById(R.id.s_refresh_layout);
    // Each autoLoadMore asks for the next page. The second page adds the last two goods, and the
    // third finds nothing, so the count stays at seven.
    refresh.autoLoadMore();
    backend.await(() -> rv.getAdapter().getItemCount() == 7);
    refresh.autoLoadMore();
    // No change is expected, so there is nothing to await; settle gives a stray answer time to
    // arrive before the count is checked.
    home.settle();
    assertEquals(7, rv.getAdapter().getItemCount());
    // Index 6 is the last of seven, which shows the second page was appended after the first and
    // did not replace it.
    assertEquals("蒙脱石散", ((GoodsBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(6)).getGoodsName());
  }

  @SuppressWarnings("unchecked")
  static List<GoodsSituationBean.GoodsInfo> goods(View root, int recyclerId) {
    RecyclerView rv = root.findViewById(recyclerId);
    // Gives an empty list until an adapter exists, so awaits that poll this method never throw on
    // a null adapter.
    return rv.getAdapter() == null ? java.util.Collections.emptyList()
        : ((BaseQuickAdapter<GoodsSituationBean.GoodsInfo, ?>) rv.getAdapter()).getData();
  }
}
