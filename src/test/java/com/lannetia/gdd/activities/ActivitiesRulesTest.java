/*
 * Each test pins one rule that the job tests rely on, through the same base-class helpers and
 * seeded backend. Month bounds are counted with month(n) relative to the month the list opens on,
 * and filters are chosen by item position in the popup's lists. The last two tests build their
 * screens directly from hand-made beans and intents.
 */
package com.lannetia.gdd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.activity.SearchResultActivity;
import com.lannetia.gdd.ui.adapter.CalendarAdapter;
import com.lannetia.gdd.ui.adapter.activi.ActListAdapter;
import com.lannetia.gdd.ui.fragment.act.ActListFragment;
import com.lannetia.gdd.ui.fragment.activi.ActivityInfoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the promotion jobs rest on: month bounds, calendar markers, filters, an empty search,
 * an attachment without address, a failed save.
 */
public class ActivitiesRulesTest extends ActivitiesTestBase {

    @Test
    public void listStaysWithinSixMonthsEitherSide() {
        ActListFragment list = listOf(hostActivi());
        ActListAdapter months = (ActListAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv)).getAdapter();
        SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
        // Six load-mores, each adding one month, give sizes 2 to 7; size is copied into a fresh
        // local because the lambda needs an effectively final value.
        for (int i = 1; i <= 6; i++) {
            int size = i + 1;
            refresh.autoLoadMore();
            backend.await(() -> months.getData().size() == size);
        }
        // A seventh load-more is refused with a toast naming month(6), and month(6) stays the last
        // of seven items.
        refresh.autoLoadMore();
        assertEquals("时间不能超过" + month(6), ShadowToast.getTextOfLatestToast());
        assertEquals(month(6), months.getItem(6).getMonth());
        // Six refreshes prepend months, taking the count from 8 to 13.
        for (int i = 1; i <= 6; i++) {
            int size = i + 7;
            // autoRefresh returns true when it starts a refresh.
            assertTrue(refresh.autoRefresh());
            backend.await(() -> months.getData().size() == size);
        }
        // 1 + 6 + 6 = 13 months, from month(-6) to month(6); a refresh past month(-6) is not
        // started at all.
        assertEquals(month(-6), months.getItem(0).getMonth());
        assertFalse(refresh.autoRefresh());
    }

    @Test
    public void calendarDayShowsTheMarkerOfItsActivityType() {
        RecyclerView calendar = hostActivi().getView().findViewById(R.id.rv_calendar);
        CalendarAdapter days = (CalendarAdapter) calendar.getAdapter();
        int day22 = 0; // only A3, 超级大牌 (type 1)
        while (!(days.getItem(day22).isSelectedMonth() && days.getItem(day22).getDay() == 22)) day22++;
        // Measured at an exact width and laid out by hand so row holders exist; without layout
        // findViewHolderForAdapterPosition returns null.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        calendar.layout(0, 0, calendar.getMeasuredWidth(), calendar.getMeasuredHeight());
        View cell = calendar.findViewHolderForAdapterPosition(day22).itemView;
        assertEquals(View.VISIBLE, cell.findViewById(R.id.activity_type_1_bg).getVisibility());
        // Only the marker of the day's activity type is shown; type 5 stays gone.
        assertEquals(View.GONE, cell.findViewById(R.id.activity_type_5_bg).getVisibility());
    }

    @Test
    public void statusAndTypeFiltersCombineAndResetClearsThem() {
        ActListFragment list = listOf(hostActivi());
        ActListAdapter months = (ActListAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv)).getAdapter();
        View filter = list.getView().findViewById(R.id.tv_filter);
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickItem(popup.getContentView().findViewById(R.id.rv_act_status), 2); // 已通过
        clickItem(popup.getContentView().findViewById(R.id.rv_act_type), 0); // 超级大牌
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Status and type together leave one activity, A3.
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().size() == 1);
        assertEquals("A3", months.getItem(0).getMyActivity().get(0).getId());

        // The reopened popup is the same window and keeps its selections, so clicking type 0 again
        // deselects it.
        filter.performClick();
        clickItem(popup.getContentView().findViewById(R.id.rv_act_type), 0);
        clickItem(popup.getContentView().findViewById(R.id.rv_act_type), 3); // 整点秒杀 instead: none this month
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // The month stays in the list even with no activities left.
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().isEmpty());

        filter.performClick();
        // Reset clears both filters, bringing back the month's three activities.
        popup.getContentView().findViewById(R.id.tv_reset).performClick();
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().size() == 3);
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("search_key", "不存在的药");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // An empty answer replaces the list with the status view's empty text and hides the
        // refresh layout.
        backend.await(() -> showsText(result.findViewById(R.id.status_view), "暂无数据")
                && result.findViewById(R.id.refresh_layout).getVisibility() == View.GONE);
    }

    @Test
    public void anAttachmentAfterOneWithoutAddressOpensItsOwnImage() {
        ActivityDetailBean bean = new ActivityDetailBean();
        bean.setWeatherSign("1");
        List<ActivityDetailBean.FilesListBean> files = new ArrayList<>();
        // The first attachment has an empty address, the second a real one.
        for (String url : new String[]{"", ActivitiesJobsTest.url("act-b.png")}) {
            ActivityDetailBean.FilesListBean file = new ActivityDetailBean.FilesListBean();
            file.setUrl(url);
            files.add(file);
        }
        bean.setFiles(files);
        // A plain activity hosts the fragment in place of the base-class host, so started intents
        // are read from it; commitNow makes the fragment's view exist at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityInfoFragment info = ActivityInfoFragment.newInstance(bean);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        clickItem(info.getView().findViewById(R.id.rv_detail_accessory), 1);
        Intent browse = shadowOf(host).getNextStartedActivity();
        // Adapter position 1 becomes index 0 in a list of one: the empty address is left out, and
        // the index is counted within what remains.
        assertEquals(0, browse.getIntExtra("index", -1));
        assertEquals(1, browse.getStringArrayListExtra("imageList").size());
    }

    @Test
    public void saveFailsWhenThePictureFolderCannotBeMade() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A plain file named gdd takes the folder's place, so the folder cannot be created;
        // createNewFile returning true proves nothing was there before.
        assertTrue(new File(pictures, "gdd").createNewFile());
        ArrayList<String> images = new ArrayList<>();
        images.add(ActivitiesJobsTest.url("act-a.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class).putStringArrayListExtra("imageList", images);
        ImageBrowseActivity browse = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
        browse.findViewById(R.id.fab_save_pic).performClick();
        backend.await(() -> showsText(browse.getWindow().getDecorView(), "保存失败"));
    }
}
