/*
 * Runs the personal-centre jobs for seed user 1: viewing the profile and logging out, editing
 * personal info, sending feedback and opening its reply, and the settings screen. Each test starts
 * screens, types and clicks through the base helpers. It then checks the result both on screen and
 * in the backend store, so a change has to reach the server as well as the stored user.
 */
package com.lannetia.gdd.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.gdd.ui.activity.personal.AboutActivity;
import com.lannetia.gdd.ui.activity.personal.FeedBackDetailActivity;
import com.lannetia.gdd.ui.activity.personal.FeedbackActivity;
import com.lannetia.gdd.ui.activity.personal.ModifyPersonalInfoActivity;
import com.lannetia.gdd.ui.activity.personal.PersonalActivity;
import com.lannetia.gdd.ui.activity.personal.SettingActivity;
import com.lannetia.gdd.ui.fragment.message.MyMessageFragment;
import com.lannetia.utilslibrary.util.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** Jobs J31-J34 from the personal centre of seed user 1, against the backend replacement. */
public class PersonalJobsTest extends PersonalTestBase {

  @Test
  public void j31_personalCentreShowsProfileAndLogsOut() {
    PersonalActivity personal = start(PersonalActivity.class);
    assertEquals("张伟", text(personal, R.id.tv_client_name));
    assertEquals("销售经理", text(personal, R.id.tv_client_duty));
    assertEquals("13800000001", text(personal, R.id.tv_client_account));
    assertEquals("华康制药有限公司", text(personal, R.id.tv_factory));
    assertEquals("广东省", text(personal, R.id.tv_province_name));
    // Opening the centre records a visit named "个人中心" on the backend; the wait ends once it is
    // stored.
    backend.await(() -> backend.store().find("visits", "requestName", "个人中心") != null);

    // Logging out clears the stored user, finishes the centre and starts Login.
    click(personal, R.id.tv_login_out);
    assertFalse(UserInfoStore.getInstance().isLoggedIn());
    assertTrue(personal.isFinishing());
    assertEquals(LoginActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void j32_editedInfoReachesServerAndStoredUser() {
    // The controller is kept so that the centre can be paused and resumed at the end.
    ActivityController<PersonalActivity> centre = Robolectric.buildActivity(PersonalActivity.class).setup();
    PersonalActivity personal = centre.get();
    click(personal, R.id.ib_modify);
    ModifyPersonalInfoActivity modify = startNext(personal, ModifyPersonalInfoActivity.class);
    assertEquals("华康制药有限公司", text(modify, R.id.tv_company));
    type(modify, R.id.et_job, "大区经理");
    type(modify, R.id.et_email, "wei@example.com");
    click(modify, R.id.et_birthday);
    // The date picker's button tagged "submit" accepts the preselected date, which the server then
    // stores as 1990-01-01.
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
    // The rb_sex_nv choice is stored on the server as sex "1".
    click(modify, R.id.rb_sex_nv);
    click(modify, R.id.btn_commit);
    assertTrue(clickInDialog("确定"));

    JsonObject user = backend.store().find("users", "id", "1");
    // The fields are checked only after the success toast, once the server has answered.
    backend.await(() -> "个人信息修改成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("大区经理", user.get("zhiwu").getAsString());
    assertEquals("wei@example.com", user.get("email").getAsString());
    assertEquals("1990-01-01", user.get("birthday").getAsString());
    assertEquals("1", user.get("sex").getAsString());
    assertEquals("大区经理", UserInfoStore.getInstance().getUser().getZhiwu());

    // Pausing and resuming the centre makes it show the updated duty from the stored user.
    centre.pause().resume();
    assertEquals("大区经理", text(personal, R.id.tv_client_duty));
  }

  @Test
  public void j33_feedbackIsStoredAndTheDialogClosesTheScreen() {
    FeedbackActivity feedback = start(FeedbackActivity.class);
    type(feedback, R.id.et_feed_back_title, "统计延迟");
    type(feedback, R.id.et_feed_back, "销量数据，隔天才更新。\uD83D\uDE00"); // the emoji is left out
    // The 13 is the eleven characters of the text plus the two UTF-16 units of the emoji.
    assertEquals("13/200", text(feedback, R.id.tv_feed_back));
    click(feedback, R.id.btn_submit);

    // The wait clicks the confirm button as soon as the dialog appears; confirming closes the
    // screen.
    backend.await(() -> clickInDialog("确认"));
    assertTrue(feedback.isFinishing());
    JsonObject stored = backend.store().find("feedbacks", "heading", "统计延迟");
    assertEquals("销量数据，隔天才更新。", stored.get("opinion").getAsString());
    assertEquals(1, stored.get("userId").getAsInt());

    // once answered (a flag-2 message naming it), 我的消息 opens the reply showing it
    JsonObject reply = new JsonObject();
    reply.addProperty("userId", 1);
    reply.addProperty("type", "1");
    reply.addProperty("flag", "2");
    reply.addProperty("read", "0");
    reply.addProperty("dateStr", "2024-06-01 09:00");
    reply.addProperty("content", "您的意见反馈已回复");
    reply.addProperty("feedbackId", stored.get("id").getAsInt());
    backend.store().insert("messages", reply);
    // A bare FragmentActivity hosts MyMessageFragment alone, so its list can be read without
    // MainActivity.
    FragmentActivity host = start(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyMessageFragment()).commitNow();
    RecyclerView messages = host.findViewById(R.id.rv_my_message);
    // Five items are the four seed messages plus the new reply; waiting for a child also ensures
    // row 0 exists to be clicked.
    backend.await(() -> messages.getAdapter().getItemCount() == 5 && messages.getChildCount() > 0);
    messages.getChildAt(0).performClick(); // unread and newest: the reply
    backend.await(() -> shadowOf(host).peekNextStartedActivity() != null);
    FeedBackDetailActivity detail = startNext(host, FeedBackDetailActivity.class);
    assertEquals("统计延迟", text(detail, R.id.tv_fb_detail_title));
    assertEquals("销量数据，隔天才更新。", text(detail, R.id.tv_opinion));
  }

  @Test
  public void j34_settingsCacheSwitchVersionAndAbout() throws Exception {
    // The cache folder gets one file of 1536 × 1024 bytes, which is 1.5 MiB and shows as "1.5M".
    File cache = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
    cache.mkdirs();
    try (RandomAccessFile file = new RandomAccessFile(new File(cache, "0.jpg"), "rw")) {
      file.setLength(1536 * 1024);
    }
    SettingActivity settings = start(SettingActivity.class);
    assertEquals("1.5M", text(settings, R.id.tv_cache_size));
    assertEquals(AppInfo.getVersionName(settings), text(settings, R.id.tv_version_name));

    click(settings, R.id.fl_clear_cache);
    // Clearing empties the folder, shows "0M" and disables the clear button.
    assertEquals("0M", text(settings, R.id.tv_cache_size));
    assertFalse(settings.findViewById(R.id.fl_clear_cache).isClickable());
    assertEquals(settings.getString(R.string.cache_cleaned), ShadowToast.getTextOfLatestToast());

    Switch push = settings.findViewById(R.id.switch_button);
    // Push is on at first; each click toggles it and toasts the new state.
    assertTrue(push.isChecked());
    push.performClick();
    assertEquals("推送已关闭", ShadowToast.getTextOfLatestToast());
    push.performClick();
    assertEquals("推送已打开", ShadowToast.getTextOfLatestToast());

    click(settings, R.id.fl_about_us);
    AboutActivity about = startNext(settings, AboutActivity.class);
    Paint url = ((android.widget.TextView) about.findViewById(R.id.tv_url)).getPaint();
    // The URL text is drawn underlined through its paint flag.
    assertTrue((url.getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
  }
}
