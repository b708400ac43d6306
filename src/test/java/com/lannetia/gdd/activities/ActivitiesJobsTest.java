/*
 * Each test walks one promotion job end to end through the screens the app shows, using the host
 * activity, backend store and helpers inherited from ActivitiesTestBase. Expected ids and names
 * come from the backend's seed data, so changing that seed changes these assertions. Later screens
 * are built by hand from the intents earlier screens started, so each step also checks the intent
 * and its extras. DeleteWatcher collects RxBus events for the image browser test, and url builds
 * addresses of files the backend serves.
 */
package com.lannetia.gdd.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.gdd.bean.activi.DayBean;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.activity.SearchGoodsActivity;
import com.lannetia.gdd.ui.activity.SearchResultActivity;
import com.lannetia.gdd.ui.activity.activi.ActActivity;
import com.lannetia.gdd.ui.activity.activi.ActivityDetailActivity;
import com.lannetia.gdd.ui.adapter.CalendarAdapter;
import com.lannetia.gdd.ui.adapter.activi.ActListAdapter;
import com.lannetia.gdd.ui.adapter.activi.CalendarFooterAdapter;
import com.lannetia.gdd.ui.fragment.act.ActListFragment;
import com.lannetia.gdd.ui.fragment.home.ActiviFragment;
import com.lannetia.gdd.widget.TagGroup;
import com.lannetia.gdd.widget.searchview.SearchView;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.lannetia.utilslibrary.rxbus.Subscribe;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test per job of the promotion activities: J15-J18 and J35. */
public class ActivitiesJobsTest extends ActivitiesTestBase {

    @Test
    public void j15CalendarDayListsItsActivitiesAndOpensTheDetail() {
        ActiviFragment fragment = hostActivi();
        RecyclerView calendar = fragment.getView().findViewById(R.id.rv_calendar);
        CalendarAdapter days = (CalendarAdapter) calendar.getAdapter();
        // The grid holds 42 cells, more than any month, so it also shows days of neighbouring
        // months, hence the isSelectedMonth check below.
        assertEquals(42, days.getData().size());
        // Walks to the 3rd of the selected month; the 3rd of a neighbouring month may come earlier
        // in the grid.
        int third = 0;
        while (!(days.getItem(third).isSelectedMonth() && days.getItem(third).getDay() == 3)) third++;
        clickItem(calendar, third);

        RecyclerView footer = fragment.getView().findViewById(R.id.rv_footer);
        CalendarFooterAdapter acts = (CalendarFooterAdapter) footer.getAdapter();
        List<String> ids = new ArrayList<>();
        for (DayBean.Activities a : acts.getData()) ids.add(a.getId());
        assertEquals(Arrays.asList("A1", "A2"), ids); // A6 belongs to another company
        assertEquals(calendar.getWidth(), ((View) footer.getParent()).getWidth()); // the footer row spans the grid
        clickItem(footer, 0);
        // Started intents are recorded on the host activity that holds the fragment.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is keyed by this extra, the same one j18 builds by hand.
        assertEquals("A1", next.getStringExtra("key_activity_detail_id"));
    }

    @Test
    public void j16ListByMonthRefreshesBackLoadsForwardAndFilters() {
        // deepCopy keeps the seeded A3 unchanged when the copy's id and start date are rewritten;
        // the copy enters the store before the fragment loads.
        JsonObject added = backend.store().find("activities", "id", "A3").deepCopy(); // one added after the seed
        added.addProperty("id", "A7");
        added.addProperty("startTime", month(0) + "-08");
        backend.store().list("activities").add(added);
        ActiviFragment fragment = hostActivi();
        fragment.getView().findViewById(R.id.rb_left).performClick();
        ActListFragment list = listOf(fragment);
        ActListAdapter months = (ActListAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv)).getAdapter();
        // The list opens on month(0), the month the added activity is dated in.
        assertEquals(month(0), months.getItem(0).getMonth());
        List<String> ids = new ArrayList<>();
        for (ActBean a : months.getItem(0).getMyActivity()) ids.add(a.getId());
        assertEquals(Arrays.asList("A1", "A2", "A7", "A3"), ids); // by start date
        // a status badge's letter is not drawn on a fill of its own colour
        TextView badge = list.getView().findViewById(R.id.tv_state);
        // GradientDrawable.getColor is null when the shape has no solid colour, which the
        // assertion also accepts.
        ColorStateList fill = ((GradientDrawable) badge.getBackground()).getColor();
        assertTrue(fill == null || fill.getDefaultColor() != badge.getCurrentTextColor());

        SmartRefreshLayout refresh = list.getView().findViewById(R.id.refreshLayout);
        // Refresh prepends the previous month, so it becomes item 0 and the list holds two months.
        refresh.autoRefresh();
        backend.await(() -> months.getData().size() == 2);
        assertEquals(month(-1), months.getItem(0).getMonth());
        assertEquals("A4", months.getItem(0).getMyActivity().get(0).getId());
        // Load more appends the next month after the current one, at index 2.
        refresh.autoLoadMore();
        backend.await(() -> months.getData().size() == 3);
        assertEquals("A5", months.getItem(2).getMyActivity().get(0).getId());

        list.getView().findViewById(R.id.tv_filter).performClick();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickItem(popup.getContentView().findViewById(R.id.rv_act_status), 4); // 进行中
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Applying a filter reloads from the current month alone, dropping the two months loaded
        // before; only A1 matches.
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().size() == 1);
        assertEquals("A1", months.getItem(0).getMyActivity().get(0).getId());
    }

    /** Receives what the image browser posts when an image is deleted. */
    public static class DeleteWatcher {
        /**
         * Indices in the order the deletes arrive.
         */
        final List<Integer> deleted = new ArrayList<>();

        /**
         * Only events posted with code 10003 reach this method.
         */
        @Subscribe(code = 10003)
        public void onDelete(Bundle bundle) {
            deleted.add(bundle.getInt("index"));
        }

        final List<Integer> anyCode = new ArrayList<>();

        @Subscribe // the default code: events of every code
        public void onAnyCode(Bundle bundle) {
            anyCode.add(bundle.getInt("index"));
        }
    }

    @Test
    public void j17SearchedGoodsFilterTheListAndTheDeleteIconClearsIt() {
        ActiviFragment fragment = hostActivi();
        ActListFragment list = listOf(fragment);
        // Tapping the search box starts the goods search screen, which is then built from that
        // same intent.
        fragment.getView().findViewById(R.id.tv_search).performClick();
        Intent toSearch = shadowOf(host).getNextStartedActivity();
        SearchGoodsActivity goods = Robolectric.buildActivity(SearchGoodsActivity.class, toSearch).setup().get();
        SearchView searchView = goods.findViewById(R.id.search_view);
        searchView.et_search.setText("阿莫西林颗粒");
        // Simulates the keyboard's search key on the field itself, which starts the result screen
        // with the typed text.
        searchView.et_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent toResult = shadowOf(goods).getNextStartedActivity();
        assertEquals("阿莫西林颗粒", toResult.getStringExtra("search_key"));

        // A fresh instance from the same intent shows the history, so the search was stored beyond
        // the first instance.
        SearchGoodsActivity again = Robolectric.buildActivity(SearchGoodsActivity.class, toSearch).setup().get();
        assertEquals(Arrays.asList("阿莫西林颗粒"), ((TagGroup) again.findViewById(R.id.tag_history)).getTags());
        again.findViewById(R.id.ib_delete_search_history).performClick();
        SearchGoodsActivity later = Robolectric.buildActivity(SearchGoodsActivity.class, toSearch).setup().get();
        assertTrue(((TagGroup) later.findViewById(R.id.tag_history)).getTags().isEmpty()); // deleted for good

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, toResult).setup().get();
        RecyclerView found = result.findViewById(R.id.recyclerView);
        // Waits for the result list to get an adapter before counting its rows.
        backend.await(() -> found.getAdapter() != null);
        assertEquals(1, found.getAdapter().getItemCount());
        // Picking the one match finishes the result screen and hands the name back to the fragment
        // still alive in the host.
        clickItem(found, 0);
        assertTrue(result.isFinishing());

        ActListAdapter months = (ActListAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv)).getAdapter();
        assertEquals("阿莫西林颗粒", ((TextView) fragment.getView().findViewById(R.id.tv_search)).getText().toString());
        // The list reloads filtered by the name: one month, holding only A3.
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().size() == 1);
        assertEquals("A3", months.getItem(0).getMyActivity().get(0).getId());

        fragment.getView().findViewById(R.id.iv_search_delete).performClick();
        // The delete icon clears the name and reloads all three activities of the month; A7 is not
        // added in this test, unlike j16.
        backend.await(() -> months.getData().size() == 1 && months.getItem(0).getMyActivity().size() == 3);
        assertEquals("", ((TextView) fragment.getView().findViewById(R.id.tv_search)).getText().toString());
    }

    @Test
    public void j18DetailShowsProgressInfoAndGoodsAndSignsUp() {
        // Opened by id directly, with the same extra key the calendar footer uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetailActivity.class)
                .putExtra("key_activity_detail_id", "A3");
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tv_activity_name);
        // The name appears only after the detail answer, so the colour checks below wait for it.
        backend.await(() -> "超级大牌".equals(name.getText().toString()));
        // Both stage lines, before audit and before online, are painted with the done colour,
        // compared as ColorDrawable values.
        int done = ContextCompat.getColor(detail, R.color.colorPrimaryDark);
        assertEquals(done, ((ColorDrawable) detail.findViewById(R.id.view_audit_before_line).getBackground()).getColor());
        assertEquals(done, ((ColorDrawable) detail.findViewById(R.id.view_online_before_line).getBackground()).getColor());

        assertEquals("张伟", ((TextView) detail.findViewById(R.id.tv_submit_name)).getText().toString());
        assertEquals("PC首页轮播/APP弹窗", ((TextView) detail.findViewById(R.id.tv_ad_space)).getText().toString());
        // Opening the first attachment passes the image list to the browser; the address ends in
        // the backend's file path.
        clickItem(detail.findViewById(R.id.rv_detail_accessory), 0);
        Intent browse = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertTrue(browse.getStringArrayListExtra("imageList").get(0).endsWith("/files/act-b.png"));

        ((ViewPager) detail.findViewById(R.id.vp_detail_fragment)).setCurrentItem(1);
        // Page 1 of the pager holds the goods list; more than two rows are expected.
        RecyclerView goods = detail.findViewById(R.id.rv_goods_info);
        assertTrue(goods.getAdapter().getItemCount() > 2);
        // The last row is clicked first, then the sign-up button inside its holder, which opens
        // the sign-up screen.
        clickItem(goods, goods.getAdapter().getItemCount() - 1);
        goods.findViewHolderForAdapterPosition(goods.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.tv_sign_up_button).performClick();
        assertEquals(ActActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j35ImageBrowserSavesAndDeletes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ArrayList<String> images = new ArrayList<>(Arrays.asList(url("act-a.png"), url("act-b.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseActivity.class).putStringArrayListExtra("imageList", images);
        ImageBrowseActivity save = Robolectric.buildActivity(ImageBrowseActivity.class, intent).setup().get();
        // No index extra is given, and the saved file is act-a.png, the first image, under
        // Pictures/gdd.
        save.findViewById(R.id.fab_save_pic).performClick();
        backend.await(() -> showsText(save.getWindow().getDecorView(), "保存成功"));
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gdd/act-a.png").isFile());

        DeleteWatcher watcher = new DeleteWatcher();
        RxBus.getInstance().register(watcher);
        DeleteWatcher closed = new DeleteWatcher(); // another of its class, gone before the deletes
        RxBus.getInstance().register(closed);
        // Unregistering one DeleteWatcher has to leave the other instance's subscriptions in
        // place, which watcher's lists show.
        RxBus.getInstance().unregister(closed);
        ImageBrowseActivity delete = Robolectric.buildActivity(ImageBrowseActivity.class,
                new Intent(intent).putExtra("showSave", false).putExtra("index", 1)).setup().get();
        TextView title = delete.findViewById(R.id.tv_browser_title);
        // The title is position plus one over the count: index 1 of 2 gives 2/2, and after one
        // delete 1/1.
        assertEquals("2/2", title.getText().toString());
        delete.findViewById(R.id.iv_browser_del).performClick();
        assertEquals("1/1", title.getText().toString());
        // Deleting the last image finishes the browser.
        delete.findViewById(R.id.iv_browser_del).performClick();
        RxBus.getInstance().unregister(watcher);
        // Each delete posts its index: 1, then 0 for the image left; both subscriptions receive
        // both.
        assertEquals(Arrays.asList(1, 0), watcher.deleted);
        assertEquals(Arrays.asList(1, 0), watcher.anyCode);
        assertTrue(delete.isFinishing());
    }

    /**
     * Joins gdd.backend directly to files/, so that property has to end with a slash.
     */
    static String url(String file) {
        return System.getProperty("gdd.backend") + "files/" + file;
    }
}
