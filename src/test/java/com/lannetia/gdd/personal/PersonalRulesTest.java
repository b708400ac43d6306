/*
 * Checks the input rules of the personal screens. Each test starts a screen with the base class
 * helpers, drives its views, then reads the latest toast, a view's state or the backend store to
 * see whether a request went out. Every test runs as seed user 1, whose stored record is what the
 * screens show. That record is also what the store must still hold after an edit is refused.
 */
package com.lannetia.gdd.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.personal.FeedbackActivity;
import com.lannetia.gdd.ui.activity.personal.ModifyPersonalInfoActivity;
import com.lannetia.gdd.ui.activity.personal.PersonalActivity;
import com.lannetia.gdd.ui.activity.personal.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the personal jobs rest on: input checks, filters, the head by sex. */
public class PersonalRulesTest extends PersonalTestBase {

  @Test
  public void feedbackWithoutContentIsNotSent() {
    FeedbackActivity feedback = start(FeedbackActivity.class);
    type(feedback, R.id.et_feed_back_title, "标题");
    // The button looks unclickable while the content is empty, but performClick still calls its
    // click listener, so the screen's own check runs and shows the toast.
    assertFalse(feedback.findViewById(R.id.btn_submit).isClickable());
    click(feedback, R.id.btn_submit);
    assertEquals(feedback.getString(R.string.please_in_put_feed_back), ShadowToast.getTextOfLatestToast());
    // No feedback row with this heading means the refused submit never reached the server.
    assertNull(backend.store().find("feedbacks", "heading", "标题"));
  }

  @Test
  public void feedbackDropsSpacesAndForeignCharacters() {
    FeedbackActivity feedback = start(FeedbackActivity.class);
    // Setting "退款 问题" runs the field's input filter, which drops the space and toasts the no-space
    // message, leaving "退款问题".
    type(feedback, R.id.et_feed_back_title, "退款 问题");
    assertEquals("退款问题", text(feedback, R.id.et_feed_back_title));
    assertEquals(feedback.getString(R.string.input_pwd_can_not_contain_space), ShadowToast.getTextOfLatestToast());
    // The é is outside the accepted characters and is dropped, so the stored opinion is "caf价格ok".
    type(feedback, R.id.et_feed_back, "café价格ok");
    click(feedback, R.id.btn_submit);
    // The send is asynchronous, so await keeps running the main looper until the row shows up in
    // the store.
    backend.await(() -> backend.store().find("feedbacks", "heading", "退款问题") != null);
    assertEquals("caf价格ok", backend.store().find("feedbacks", "heading", "退款问题").get("opinion").getAsString());
  }

  @Test
  public void emptyJobStopsTheEditBeforeTheServer() {
    ModifyPersonalInfoActivity modify = start(ModifyPersonalInfoActivity.class);
    // A job of blanks only counts as empty.
    type(modify, R.id.et_job, "  ");
    click(modify, R.id.btn_commit);
    // The commit first asks for confirmation, and the empty check runs only after "确定" is clicked.
    assertTrue(clickInDialog("确定"));
    assertEquals("职务不能为空", ShadowToast.getTextOfLatestToast());
    // User 1 still has the seed value "销售经理", so the refused edit sent nothing.
    assertEquals("销售经理", backend.store().find("users", "id", "1").get("zhiwu").getAsString());
  }

  @Test
  public void headImageFollowsSex() {
    UserInfoBean user = UserInfoStore.getInstance().getUser();
    // Sex "1" must give head_woman, as the assertion below shows.
    user.setSex("1");
    UserInfoStore.getInstance().saveUser(user);
    PersonalActivity personal = start(PersonalActivity.class);
    // Comparing ConstantState objects checks that both drawables come from the same resource
    // without comparing pixels.
    assertSame(personal.getDrawable(R.drawable.head_woman).getConstantState(),
        personal.findViewById(R.id.iv_personal_header).getBackground().getConstantState());
    ModifyPersonalInfoActivity modify = start(ModifyPersonalInfoActivity.class);
    // Ticking rb_sex_nan switches the head to head_man at once, before any commit.
    click(modify, R.id.rb_sex_nan);
    assertSame(modify.getDrawable(R.drawable.head_man).getConstantState(),
        modify.findViewById(R.id.iv_head).getBackground().getConstantState());
  }

  @Test
  public void emptyCacheIsNotCleared() {
    SettingActivity settings = start(SettingActivity.class);
    // With nothing cached, the size reads "0M".
    assertEquals("0M", text(settings, R.id.tv_cache_size));
    click(settings, R.id.fl_clear_cache);
    // Clicking with nothing to clear leaves the row clickable and shows no toast at all.
    assertTrue(settings.findViewById(R.id.fl_clear_cache).isClickable());
    assertNull(ShadowToast.getLatestToast());
  }
}
