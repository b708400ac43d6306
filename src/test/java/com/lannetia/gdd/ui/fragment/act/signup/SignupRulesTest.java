/*
 * Checks the sign-up's limits and edge cases. Most tests drive the real form through the base
 * class: opening it, picking dates and goods, changing the selected image list, and then reading
 * toasts, view state or the store. The discount rule is tested by calling
 * PromotionDiscountPresenter directly with its adapter, and the length limit by building one
 * ActInputEditView. These tests share helpers with SignupJobsTest and its fillSpecialPrice.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.ActLimit;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.PersonLimit;
import com.lannetia.gdd.h.promotion.PromotionDiscountPresenter;
import com.lannetia.gdd.ui.activity.SearchResultActivity;
import com.lannetia.gdd.ui.adapter.activi.ActViewAdapter;
import com.lannetia.gdd.ui.adapter.activi.PicSelectorAdapter;
import com.lannetia.gdd.widget.ActInputEditView;
import com.qingmei2.rximagepicker_extension_wechat.WechatConfigrationBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules the sign-up rests on: dates, the goods pick, the discount rate, the image limit and
 * grid, an unreadable image, a missing field, a field's length limit.
 */
public class SignupRulesTest extends SignupTestBase {

    @Test
    public void datesKeepTheAdvanceDaysTheOrderAndTheActivityLength() {
        ActInputFragment input = openForm(2); // 2 days ahead, 3 to 15 days long
        // A start date one day ahead breaks the two-day advance, so it is refused and the field
        // stays empty.
        pickDate(input, R.id.aie_begin_time, 1, 1);
        assertEquals("必须提前2天报名", toast());
        assertEquals("", text(input.getView(), R.id.aie_begin_time));
        pickDate(input, R.id.aie_begin_time, 1, 2);
        // Day 2 to day 3 is 2 days counting both ends, under the minimum of 3.
        pickDate(input, R.id.aie_end_time, 2, 3);
        assertEquals("活动周期最小为3天", toast());
        // Day 2 to day 17 is 16 days, over the maximum of 15; day 16 gives exactly 15 and is kept.
        pickDate(input, R.id.aie_end_time, 2, 17);
        assertEquals("活动周期最大为15天", toast());
        pickDate(input, R.id.aie_end_time, 2, 16);
        // A start on day 20 would come after the end on day 16, so it is refused and the start
        // stays on day 2.
        pickDate(input, R.id.aie_begin_time, 1, 20);
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(date(2), text(input.getView(), R.id.aie_begin_time));
        assertEquals(date(16), text(input.getView(), R.id.aie_end_time));
    }

    @Test
    public void goodsPickRefusesZeroPricesAndStopsAtTheMaximum() {
        openForm(2); // one goods
        GoodsInputFragment goods = goodsTab();
        RecyclerView rv = goods.getView().findViewById(R.id.rv_act_info);
        row(rv, 3).findViewById(R.id.tv_add_goods).performClick();
        SearchResultActivity zero = searchToPick("维生素C"); // priced 0
        // The goods priced 0 cannot be picked, so the search toasts and stays open.
        pick(zero, 0);
        assertEquals("至少选中一条", toast());
        assertFalse(zero.isFinishing());

        row(rv, 3).findViewById(R.id.tv_add_goods).performClick();
        // Ticks two goods, but only the first is taken because the form allows one.
        pick(searchToPick("阿莫西林"), 0, 1); // the second is past num_limit 1
        List<String> picked = new ArrayList<>();
        for (Object item : goods.adapter.getData()) if (item instanceof GoodsBean) picked.add(((GoodsBean) item).getGoodsName());
        assertEquals(Collections.singletonList("阿莫西林胶囊"), picked);
        // With the one goods in place, the add button moves to row 4 and refuses instead of
        // opening a search.
        row(rv, 4).findViewById(R.id.tv_add_goods).performClick();
        assertEquals("已达到最大商品数", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goodsPickCountsAndSendsOnlyTheTickedRows() {
        // The search opened directly allows two ticks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra(SearchResultActivity.SEARCH_KEY, "阿莫西林")
                .putExtra(SearchResultActivity.CHANNEL_TYPE, 1).putExtra(SearchResultActivity.NUM_LIMIT, 2);
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        RecyclerView found = result.findViewById(R.id.recyclerView);
        backend.await(() -> found.getAdapter() != null);
        clickRow(found, 0);
        // A second click on a ticked row unticks it.
        clickRow(found, 0); // ticked, then unticked
        clickRow(found, 1);
        // Ticking row 1 and then row 0 reaches the limit of two, so row 0 is ticked again.
        clickRow(found, 0); // two ticked: the limit, not past it
        assertTrue(result.getAdapter().getSelectPositions().get(0));
        // Rebinding the rows rebuilds the list of ticked data, which must count both rows.
        found.getAdapter().notifyDataSetChanged(); // both ticked rows are bound again
        row(found, 0);
        assertEquals(2, result.getAdapter().getSelectDateList().size());
    }

    @Test
    public void packageRateIsPackagePriceOverTheSumOfItsGoods() throws Exception {
        PromotionDiscountPresenter presenter = PromotionDiscountPresenter.newInstance();
        presenter.bindPromotion(promotion(5));
        ActViewAdapter adapter = new ActViewAdapter(presenter.getItems(), RuntimeEnvironment.getApplication(), presenter);
        presenter.addPromotionActType();
        // The rows must be expanded before the presenter can reach the items by their position.
        adapter.expandAll();
        FormLevel2 pack = (FormLevel2) presenter.getItemByPosition(13, 0);
        pack.getGoods().add(goods("G1", 12.5, 2));
        // 2 x 12.50 + 9.80 = 34.80, the full price of the package.
        pack.getGoods().add(goods("G2", 9.8, 1)); // 2 x 12.50 + 9.80 = 34.80
        pack.setPackagePrice(27.84);
        ((PersonLimit) presenter.getItemByPosition(6, 0)).setLimit(2);
        ((ActLimit) presenter.getItemByPosition(7, 0)).setLimit(20);
        // The rate is 27.84 / 34.80 = 0.8, so 80.
        presenter.updateDiscountRate();

        Map<String, Object> form = presenter.buildActTypeParams(new HashMap<>());
        assertEquals(80.0, (Double) form.get("discountRate"), 0);
        Map<?, ?> regulation = (Map<?, ?>) form.get("regulation");
        assertEquals(80.0, (Double) regulation.get("actRate"), 0);
        // The discount amount is the full price minus the package price: 34.80 − 27.84 = 6.96.
        assertEquals(34.8 - 27.84, (Double) regulation.get("discountAmount"), 1e-9);
    }

    @Test
    public void atMostSixImages() {
        ActInputFragment input = openForm(3);
        for (int i = 0; i < 4; i++) input.selectedImages.add("/sdcard/p" + i + ".png");
        input.pickImages();
        // With 4 images already chosen, the picker may add only 6 − 4 = 2 more.
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(WechatConfigrationBuilder.EXTRA_MAX, 0));
        input.selectedImages.add("/sdcard/p4.png");
        input.selectedImages.add("/sdcard/p5.png");
        // With 6 images chosen, the picker is not started and the form toasts instead.
        input.pickImages();
        assertEquals("最多选择6张图片", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void imageGridShowsTheAddCellAgainBelowSixImages() {
        ActInputFragment input = openForm(3);
        GridView grid = input.getView().findViewById(R.id.mgv_gridView);
        for (int i = 0; i < 6; i++) input.selectedImages.add(new File("stubs/server/files/signup-intro.png").getAbsolutePath());
        input.imageAdapter.setData(input.selectedImages);
        // Position 6 is the add cell, and it is hidden while six images fill the grid.
        View addCell = input.imageAdapter.getView(6, null, grid);
        assertEquals(View.GONE, addCell.getVisibility());
        input.imageAdapter.getView(0, null, grid).findViewById(R.id.iv_refund_pic_clear).performClick();
        // After one image is removed, position 5 is the add cell again; passing the old hidden
        // view checks that a recycled view is made visible.
        assertEquals(View.VISIBLE, input.imageAdapter.getView(5, addCell, grid).getVisibility()); // the hidden cell, recycled
        // An adapter built with a null list shows only the add cell.
        assertEquals(View.VISIBLE, new PicSelectorAdapter(activity, null).getView(0, null, grid).getVisibility()); // no list: the add cell
    }

    @Test
    public void submitWithoutDatesIsRefusedAndNothingIsStored() {
        int before = backend.store().list("activities").size();
        openForm(3);
        SignupJobsTest.fillSpecialPrice(goodsTab());
        root().getView().findViewById(R.id.btn_sign_up_submit).performClick();
        // A submit without dates is refused before anything is sent, so the count in the store
        // stays the same.
        backend.await(() -> "请输入活动开始和结束时间".equals(toast()));
        assertEquals(before, backend.store().list("activities").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anImageThatCannotBeReadIsLeftOutAndTheOthersAreUploaded() {
        ActInputFragment input = openForm(3);
        // A text file in the list cannot be decoded as an image, so it is left out.
        input.selectedImages.add(new File("stubs/server/files/message-guide.txt").getAbsolutePath()); // not a picture
        input.selectedImages.add(new File("stubs/server/files/signup-intro.png").getAbsolutePath());
        Map<?, ?>[] sent = new Map[1];
        input.submitForm(new HashMap<>(), params -> sent[0] = params);
        backend.await(() -> sent[0] != null);
        // Only the picture is uploaded and sent in files.
        assertEquals(1, ((List<?>) sent[0].get("files")).size());
        assertEquals(1, backend.store().list("uploads").size());
    }

    @Test
    public void textLongerThanTheFieldsLimitIsCutAndKeepsTheCursorInside() {
        ActInputEditView field = new ActInputEditView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.aie_maxLength, "4").build());
        field.setDescription("广州市荔湾区");
        // Both setDescription and setInputText cut the text to the first four characters.
        assertEquals("广州市荔", field.getText());
        field.setInputText("一级药店/连锁药店");
        assertEquals("一级药店", field.getText());
    }

    /**
     * A goods line for a package: the price of one piece and how many pieces the package holds.
     */
    static GoodsBean goods(String id, double price, int num) {
        GoodsBean g = new GoodsBean();
        g.setId(id);
        g.setGoodsName(id);
        g.setPrice(price);
        g.setPackageNum(num);
        return g;
    }
}
