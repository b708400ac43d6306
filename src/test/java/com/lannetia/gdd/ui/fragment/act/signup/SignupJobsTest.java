/*
 * Drives each sign-up job through the real screens against the test backend. The jobs are listing
 * open promotions, the market picture and the introduction, the activity tab, the goods tab,
 * images, submitting and ad spaces. Most tests open a form through the base class, fill it, then
 * read the fragment's collected form, the store, or the intent the screen started. Results that
 * arrive on io threads are waited for with backend.await. Delayed refreshes are run with later(),
 * which advances the looper's clock. fillSpecialPrice is shared with the rules tests.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.WrapGoodsBean;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.bean.promotion.ServerGoodsBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.activity.activi.ActActivity;
import com.lannetia.gdd.ui.activity.activi.AdSpaceActivity;
import com.lannetia.gdd.ui.activity.activi.SignUpActivity;
import com.lannetia.gdd.widget.EnhanceTabLayout;
import com.lannetia.gdd.widget.intensify.image.IntensifyImageView;
import com.lannetia.utilslibrary.rxbus.RxBus;
import com.qingmei2.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One test per job of the sign-up: J19-J26. */
public class SignupJobsTest extends SignupTestBase {

    @Test
    public void j19PlatformPromotionsOpenForSignUpAreListedAndOpenTheSignUp() {
        ActActivity act = Robolectric.buildActivity(ActActivity.class).setup().get();
        idle();
        HomePromotionFragment home = find(act.getSupportFragmentManager(), HomePromotionFragment.class);
        PromotionPlatformFragment platform = find(home.getChildFragmentManager(), PromotionPlatformFragment.class);
        // The list fills asynchronously, so the test waits until the adapter holds at least one
        // promotion.
        backend.await(() -> platform.adapter.getData().size() > 0);
        List<String> names = new ArrayList<>();
        for (PromotionBean p : platform.adapter.getData()) names.add(p.getActName());
        // Only promotions open for sign-up are listed, in the backend's order.
        assertEquals(Arrays.asList("超级大牌", "单品满减", "单品特价", "超值套餐"), names); // 打包满减 is closed
        // Row 2 is the second promotion because a header row sits at position 0.
        clickRow(platform.getView().findViewById(R.id.rv_promotions), 2); // the header comes first
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // The chosen promotion travels to SignUpActivity as the serializable extra "bean".
        assertEquals("单品满减", ((PromotionBean) next.getSerializableExtra("bean")).getActName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j20MarketTabShowsTheMarketPictureFittedToItsWidth() {
        ActActivity act = Robolectric.buildActivity(ActActivity.class).setup().get();
        idle();
        HomePromotionFragment home = find(act.getSupportFragmentManager(), HomePromotionFragment.class);
        // Tab 1 is the market tab; selecting it shows PromotionMarketFragment.
        home.getView().<EnhanceTabLayout>findViewById(R.id.enhance_tab_layout).getTabLayout().getTabAt(1).select();
        PromotionMarketFragment market = find(home.getChildFragmentManager(), PromotionMarketFragment.class);
        // The market picture's path arrives asynchronously and is kept in UserInfoStore, so its
        // presence means the load has answered.
        backend.await(() -> UserInfoStore.getInstance().getDynamicImgPath() != null);
        idle();
        assertTrue(market.isVisible());
        IntensifyImageView picture = market.getView().findViewById(R.id.iv_pact_intro);
        float[] matrix = new float[9];
        picture.getImageMatrix().getValues(matrix);
        // The view's width must equal the matrix x scale times the bitmap width, within half a
        // pixel. For example, a 1080 wide view showing a 540 wide bitmap needs a scale of 2.
        assertEquals(picture.getWidth(), matrix[Matrix.MSCALE_X] * shows(picture, "signup-market.png").getWidth(), 0.5f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j21IntroductionShowsTheRequirementAndPictureAndSignUpOpensTheForm() {
        // Granted ahead of time, as it would be at the splash, so the picture can be saved and
        // loaded without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // at the splash
        ActIntroFragment intro = openIntro(2);
        assertEquals("报名要求：广东省", text(intro.getView(), R.id.tv_sign_up_intro));
        // The picture loads asynchronously; shows then checks it is the expected file.
        backend.await(() -> intro.introImage.getDrawable() != null);
        shows(intro.introImage, "signup-intro.png");
        // Sign-up hides the introduction and shows the root form fragment in its place.
        intro.getView().findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertTrue(root().isVisible());
        assertTrue(intro.isHidden());
    }

    @Test
    public void j22ActivityTabTakesDatesObjectsRangeRemarkAndSwitch() throws Exception {
        // Removes the children field from the first grandchild of area 44, so the range picker
        // must cope with a leaf that has no such key.
        backend.store().find("areas", "id", "44").getAsJsonArray("children").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject().remove("children"); // a leaf without the field
        ActInputFragment input = openForm(2);
        assertEquals("广东省", text(root().getView(), R.id.tv_sign_up_province_));
        assertEquals("单品满减", text(input.getView(), R.id.aie_act_type));
        assertEquals("张伟", text(input.getView(), R.id.aie_signer));
        fillActivityTab(input, 2);
        input.getView().<android.widget.CompoundButton>findViewById(R.id.mSwitchButton).setChecked(true);
        // fillActivityTab with 2 chose the start date two days ahead.
        assertEquals(date(2), text(input.getView(), R.id.aie_begin_time));
        assertEquals("一级药店/连锁药店", text(input.getView(), R.id.aie_act_object));
        assertEquals("广州市", text(input.getView(), R.id.aie_act_range));

        Map<String, Object> form = input.collectFormData();
        // Period counts both ends: from day 2 to day 6 is 6 − 2 + 1 = 5 days.
        assertEquals(5, form.get("period"));
        assertEquals(date(6), form.get("endTime"));
        // The two objects shown above are sent as their ids joined by a comma.
        assertEquals("1,4", form.get("actObject"));
        assertEquals("周末加推", form.get("actNote"));
        // The switch is on, so weatherSign is 1.
        assertEquals(1, form.get("weatherSign"));
        List<?> areas = (List<?>) form.get("areas");
        assertEquals(2, areas.size()); // 荔湾区 and 越秀区 come with 广州市
        assertEquals("荔湾区", ((Map<?, ?>) areas.get(0)).get("areaName"));
    }

    @Test
    public void j23GoodsTabAddsGoodsAndTiersComputesTheRateAndRemovesByLongPress() {
        openForm(2);
        GoodsInputFragment goods = goodsTab();
        RecyclerView rv = goods.getView().findViewById(R.id.rv_act_info);
        // Rows on this form: header, goods title, tier title, then the discount rows, so the add
        // button is on row 3.
        row(rv, 3).findViewById(R.id.tv_add_goods).performClick(); // rows: header, goods title, tier title, discount...
        pick(searchToPick("布洛芬"), 0);
        // Index 2 of the adapter data is the first goods item, after the header and the goods
        // title.
        assertEquals("布洛芬缓释胶囊", ((GoodsBean) goods.adapter.getData().get(2)).getGoodsName());
        row(rv, 4).findViewById(R.id.tv_add_stair).performClick();
        // Adding a tier posts a delayed refresh, which later() runs before the new row is read.
        later();
        View tier = row(rv, 4);
        type(tier.findViewById(R.id.tv_stair_goods_spec), "4"); // 4 pieces (unit 1) at 15.00 = 60.00
        type(tier.findViewById(R.id.tv_stair_discount), "6");
        type(row(rv, 7).findViewById(R.id.aie_personal_limit), "2");
        type(row(rv, 8).findViewById(R.id.aie_act_limit), "20");
        later();
        // 4 pieces at 15.00 make 60.00; a discount of 6 leaves 54.00, and 54 / 60 = 90%.
        assertEquals("活动折扣：90%", text(goods.getView(), R.id.tv_sign_up_total_dis));

        // A long press on the goods row opens a popup, and clicking its content removes the goods.
        row(rv, 2).findViewById(R.id.ll_mj_container).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        later();
        // After the refresh no GoodsBean is left among the rows.
        for (Object item : goods.adapter.getData()) assertFalse(item instanceof GoodsBean);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j24ImagesArePickedPreviewedRemovedAndUploaded() throws Exception {
        imagesOnDevice(3);
        ActInputFragment input = openForm(3);
        GridView grid = input.getView().findViewById(R.id.mgv_gridView);
        // With no images chosen yet, position 0 is the add cell, which starts the picker.
        grid.performItemClick(null, 0, 0); // the add cell
        Intent pick = shadowOf(activity).getNextStartedActivity();
        WechatImagePickerActivity picker = Robolectric.buildActivity(WechatImagePickerActivity.class, pick).setup().get();
        GridView images = firstOf(picker.getWindow().getDecorView(), GridView.class);
        images.performItemClick(null, 0, 0);
        // Ticks the first and third images; the second image selected is photo3.png.
        images.performItemClick(null, 2, 2);
        // The first Button in the picker's window confirms the selection.
        firstOf(picker.getWindow().getDecorView(), Button.class).performClick();
        idle();
        assertEquals(2, input.selectedImages.size());
        assertTrue(input.selectedImages.get(1).endsWith("photo3.png"));

        // Clicking an image, not the add cell, opens the browser at that index with saving turned
        // off.
        grid.performItemClick(null, 1, 1);
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertFalse(browse.getBooleanExtra("showSave", true));
        assertEquals(1, browse.getIntExtra("index", -1));

        // The clear button of image 0 removes it, so photo3 moves to index 0.
        input.imageAdapter.getView(0, null, grid).findViewById(R.id.iv_refund_pic_clear).performClick();
        assertEquals(1, input.selectedImages.size());
        assertTrue(input.selectedImages.get(0).endsWith("photo3.png"));

        // A one-element array lets the callback lambda hand back the params it was given.
        Map<?, ?>[] sent = new Map[1];
        input.submitForm(new HashMap<>(), params -> sent[0] = params);
        backend.await(() -> sent[0] != null);
        Map<?, ?> file = (Map<?, ?>) ((List<?>) sent[0].get("files")).get(0);
        // Each image is uploaded first, and the form carries the returned url, not the file.
        assertTrue(file.get("url").toString().contains("/files/upload-1-image_"));
        assertEquals(1, backend.store().list("uploads").size());
        byte[] stored = Base64.getDecoder().decode(last(backend.store().list("uploads")).get("data").getAsString());
        Bitmap compressed = BitmapFactory.decodeByteArray(stored, 0, stored.length); // photo3 is 64x96
        // The stored upload decodes to photo3's own 64x96, so the compression keeps the picture's
        // size.
        assertEquals(64, compressed.getWidth());
        assertEquals(96, compressed.getHeight());
    }

    @Test
    public void j25SubmitStoresTheActivityAndThanks() {
        // Counting first lets the test spot the new activity whatever the seed data holds.
        int before = backend.store().list("activities").size();
        ActInputFragment input = openForm(3);
        fillActivityTab(input, 3);
        fillSpecialPrice(goodsTab());
        root().getView().findViewById(R.id.btn_sign_up_submit).performClick();
        backend.await(() -> backend.store().list("activities").size() > before);
        JsonObject act = last(backend.store().list("activities"));
        assertEquals("单品特价", act.get("actName").getAsString());
        // A new sign-up is stored with status "1".
        assertEquals("1", act.get("actStatus").getAsString());
        assertEquals(date(3), act.get("startTime").getAsString());
        // Paying 12.00 instead of 15.00 is 12 / 15 = 80%.
        assertEquals("80", act.get("discountRate").getAsString());
        assertEquals("布洛芬缓释胶囊", act.getAsJsonArray("productes").get(0).getAsJsonObject().get("goodsName").getAsString());
        assertEquals(12.0, act.getAsJsonObject("regulation").get("actPrice").getAsDouble(), 0);
        // The object ids are sent as names here, and the range is sent as city plus district for
        // each chosen district.
        assertEquals("[\"一级药店\",\"连锁药店\"]", act.get("actObjectArr").toString());
        assertEquals("[\"广州市荔湾区\",\"广州市越秀区\"]", act.get("checked").toString());
        // The thanks dialog appears only after the store answers, so the test waits for it too.
        backend.await(() -> ShadowDialog.getLatestDialog() != null
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "感谢您报名参加相关活动！"));
    }

    @Test
    public void j26ChosenAdSpacesComeBackAndAreSubmittedAsAdvertId() throws Exception {
        ActInputFragment input = openForm(3);
        fillActivityTab(input, 3);
        input.getView().findViewById(R.id.aie_ad_space).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The ad-space screen is given the activity type 3 of this form.
        assertEquals(3, intent.getIntExtra("key_activity_type_info", 0));
        AdSpaceActivity ad = Robolectric.buildActivity(AdSpaceActivity.class, intent).setup().get();
        RecyclerView pc = ad.findViewById(R.id.rv_pc);
        backend.await(() -> pc.getAdapter() != null);
        // Only the spaces that take type 3 are listed.
        assertEquals(2, pc.getAdapter().getItemCount()); // PC首页横幅 and PC活动专区 take type 3
        clickRow(pc, 1);
        // The title's right button confirms the choice, finishes the screen, and sends the choice
        // back to the form.
        ad.findViewById(com.lannetia.utilslibrary.R.id.title_tv_base_right).performClick();
        idle();
        assertTrue(ad.isFinishing());
        assertEquals("共1项", text(input.getView(), R.id.aie_ad_space));
        // The form shows the count of chosen spaces and sends their ids as advertId.
        assertEquals(Collections.singletonList(2), input.collectFormData().get("advertId"));
    }

    /** The goods tab of a 单品特价 form: G3 at 12.00 instead of 15.00, limits 2 and 20. */
    static void fillSpecialPrice(GoodsInputFragment goods) {
        RecyclerView rv = goods.getView().findViewById(R.id.rv_act_info);
        // The add button opens the goods search; the test posts the pick straight on bus event
        // 10002, which the form takes as the search's result.
        row(rv, 2).findViewById(R.id.tv_add_goods).performClick(); // the search comes back with G3
        RxBus.getInstance().post(10002, picked("G3", "布洛芬缓释胶囊", 15.0));
        idle();
        // On this form the picked goods sit on row 2, where the activity price is typed.
        type(row(rv, 2).findViewById(R.id.tv_tj_ms_act_price), "12");
        type(row(rv, 4).findViewById(R.id.aie_personal_limit), "2");
        type(row(rv, 5).findViewById(R.id.aie_act_limit), "20");
        later();
    }

    /**
     * Wraps one ServerGoodsBean in a WrapGoodsBean, the payload the form reads from the bus.
     */
    static WrapGoodsBean picked(String id, String name, double price) {
        ServerGoodsBean g = new ServerGoodsBean();
        g.setGoodsId(id);
        g.setGoodsName(name);
        g.setGoodsSpec("0.3g*20粒");
        g.setTaxprice(price);
        WrapGoodsBean wrap = new WrapGoodsBean();
        wrap.setList(Collections.singletonList(g));
        return wrap;
    }

    static JsonObject last(JsonArray list) {
        // Takes the newest entry; an empty list throws.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** Runs what the form posts for later (its refreshes wait 200-500 ms). */
    static void later() {
        // Advancing the virtual clock by one second passes the form's 200 to 500 ms delays, so
        // their posted refreshes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
