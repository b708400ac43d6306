/*
 * Checks the edge rules behind the dashboard. A user with a single province gets no area picker,
 * report screens show empty states for periods or statuses without data, and company names without
 * the province marker show the province name with 省. Each test logs in its own user and edits the
 * backend store where it needs other data, then builds screens through HomeTestSupport. Store
 * edits come before showDashboard, so the first load already sees them. StatusText reads the
 * message a status layout shows, for screens that report an empty state in a view rather than in a
 * toast.
 */
package com.lannetia.gdd.home;

import static com.lannetia.gdd.home.HomeTestSupport.pick;
import static com.lannetia.gdd.home.HomeTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.ChartData;
import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.home.GoodsNumType;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.home.GoodsChartActivity;
import com.lannetia.gdd.ui.activity.home.GoodsNumDetialActivity;
import com.lannetia.gdd.ui.activity.home.YearChartActivity;
import com.lannetia.gdd.ui.fragment.home.HomepageFragment;
import com.lannetia.gdd.ui.fragment.home.PickerAreaActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/**
 * The rules the home jobs rest on: one province, periods or statuses without data, company names
 * without the province marker.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
  @Rule
  public BackendRule backend = new BackendRule();
  private HomeTestSupport home;

  @Before
  public void setUp() {
    // There is no login here, because each test logs in the user it needs.
    home = new HomeTestSupport(backend);
  }

  @Test
  public void aSingleProvinceHasNoAreaPicker() {
    home.backend.logIn(2);
    // deepCopy makes the inserted row separate from the stored one; changing the found object
    // itself would move the original sale to last month.
    JsonObject lastMonth = backend.store().find("homeSales", "userId", "2").deepCopy();
    lastMonth.addProperty("monthsAgo", 1); // a sale last month too, so that both lines are drawn
    backend.store().insert("homeSales", lastMonth);
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    assertEquals("浙江", text(root, R.id.tv_area));
    // With one province the arrow is hidden, and a tap on ll_area starts nothing.
    assertEquals(View.GONE, root.findViewById(R.id.iv_right).getVisibility());
    root.findViewById(R.id.ll_area).performClick();
    assertNull(shadowOf(fragment.requireActivity()).getNextStartedActivity());
    // each month's line has the colour its legend shows
    ChartData<?> lines = ((LineChart) root.findViewById(R.id.lineChart)).getData();
    assertEquals("上月", lines.getDataSetByIndex(0).getLabel());
    // The legend's children alternate between a colour mark and a label, so children 0 and 2 are
    // the marks of the two lines.
    ViewGroup legend = (ViewGroup) root.findViewById(R.id.tv_lastM).getParent(); // mark, 上月, mark, 当月
    assertEquals(lines.getDataSetByIndex(0).getColor(), ((ColorDrawable) legend.getChildAt(0).getBackground()).getColor());
    assertEquals(lines.getDataSetByIndex(1).getColor(), ((ColorDrawable) legend.getChildAt(2).getBackground()).getColor());
  }

  @Test
  public void periodsAndStatusesWithoutDataShowEmptyStates() {
    home.backend.logIn(1);
    // Started directly with the province extra instead of through the dashboard, so the test
    // chooses which province is asked for.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsChartActivity.class)
        .putExtra("key_home_page_provinceid", "44");
    GoodsChartActivity report = Robolectric.buildActivity(GoodsChartActivity.class, intent).setup().get();
    home.settle();
    report.findViewById(R.id.tv_select_date).performClick();
    // Year row 2023-2017 and month row 0 select January 2023.
    pick(2023 - 2017, 0); // 2023年1月: no sales
    // An empty month is shown in the status view, not as a toast.
    backend.await(() -> "该月份暂无数据".equals(StatusText.visibleText(report.findViewById(R.id.sv_activity_goods_chart))));

    YearChartActivity board = Robolectric.buildActivity(YearChartActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), YearChartActivity.class).putExtra("provinceId", "44")).setup().get();
    home.settle();
    board.findViewById(R.id.tv_select_year).performClick();
    // The row counts back from the current year, so it selects 2019 whatever year the test runs
    // in.
    pick(LocalDate.now().getYear() - 2019); // 2019年: no sales
    backend.await(() -> "该年度暂无数据".equals(ShadowToast.getTextOfLatestToast()));
    // After an empty year the bar chart is left INVISIBLE.
    assertEquals(View.INVISIBLE, board.findViewById(R.id.barChart).getVisibility());

    // province 43 has no goods waiting for shelf
    GoodsNumDetialActivity.launch(board, GoodsNumType.WAIT_ON_SHELF, "43");
    GoodsNumDetialActivity list = HomeTestSupport.startNext(board, GoodsNumDetialActivity.class);
    // Any visible status message is accepted; the test only needs the empty state together with
    // zero rows.
    backend.await(() -> StatusText.visibleText(list.findViewById(R.id.status_view_layout)) != null);
    assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
  }

  @Test
  public void companyNamesWithoutTheMarkerShowTheProvinceName() {
    home.backend.logIn(1);
    // The object that find returns is edited in place, so the dashboard loads the changed name.
    backend.store().find("homeCompanies", "provinceId", "44").addProperty("companyName", "广东华康分公司");
    backend.store().find("homeCompanies", "provinceId", "43").addProperty("companyName", "湖南华康分公司");
    HomepageFragment fragment = home.showDashboard();
    View root = fragment.getView();
    // A name without the marker shows the province name followed by 省.
    assertEquals("广东省", text(root, R.id.tv_area));
    root.findViewById(R.id.ll_area).performClick();
    PickerAreaActivity picker = HomeTestSupport.startNext(fragment.requireActivity(), PickerAreaActivity.class);
    ((RecyclerView) picker.findViewById(R.id.rv_area)).findViewHolderForAdapterPosition(1).itemView.performClick();
    backend.await(() -> text(root, R.id.tv_area).equals("湖南省"));
  }

  /** The message a StatusViewLayout shows, or null while it shows its content. */
  static class StatusText {
    /**
     * Looks only at direct children and returns the text of the first visible TextView. Deeper
     * views are not searched, and an argument that is not a ViewGroup throws ClassCastException.
     */
    static String visibleText(View status) {
      android.view.ViewGroup group = (android.view.ViewGroup) status;
      for (int i = 0; i < group.getChildCount(); i++) {
        View child = group.getChildAt(i);
        if (child instanceof android.widget.TextView && child.getVisibility() == View.VISIBLE) {
          return ((android.widget.TextView) child).getText().toString();
        }
      }
      return null;
    }
  }
}
