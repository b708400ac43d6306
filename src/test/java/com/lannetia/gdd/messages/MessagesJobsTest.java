/*
 * Drives the message screen as seed user 1 through its lists and the guide document, checking what
 * is shown against the seed on the backend. Each test logs in and opens the screen with
 * showMessages. It then waits with awaitList until a list holds the seed's exact count, clicks
 * rows, and builds whichever activity the screen asked for with startNext. Read state is checked
 * in three places: the row's dot, the "key_new_msg_num" preference and the stored message on the
 * server. The guide tests read the file written under external storage and the text that the
 * reader view renders.
 */
package com.lannetia.gdd.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.activity.ImageBrowseActivity;
import com.lannetia.gdd.ui.activity.message.MessageDetailActivity;
import com.lannetia.gdd.ui.activity.message.TbsActivity;
import com.lannetia.gdd.ui.activity.personal.FeedBackDetailActivity;
import com.lannetia.gdd.ui.adapter.MessageAdapter;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.util.PrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Jobs J27-J30 of seed user 1 from MessageFragment, against seed-message.json. */
public class MessagesJobsTest extends MessagesTestBase {

  @Test
  public void j27_myMessagesUnreadFirstOpenNoticeAndFeedbackReply() {
    backend.logIn(1);
    View root = showMessages();
    // awaitList waits for exactly this count, so 4 must match user 1's seed messages for this
    // list.
    MessageAdapter adapter = awaitList(root, R.id.rv_my_message, 4);
    // unread first, each group newest first; three unread show the dot, on the list and the tab
    assertEquals(Arrays.asList("六月促销活动报名将于5月20日截止，请及时在活动报名中提交。", "您的意见反馈已回复",
        "5月1日至5日暂停发货，6日起恢复。", "5月13日 00:00-02:00 系统维护，期间暂停数据查询。"), contents(adapter));
    // Rows 0 to 2 are the unread group and row 3 the only read message; a read row hides its dot
    // as INVISIBLE.
    assertEquals(View.VISIBLE, row(root, R.id.rv_my_message, 2).findViewById(R.id.view_dot).getVisibility());
    assertEquals(View.INVISIBLE, row(root, R.id.rv_my_message, 3).findViewById(R.id.view_dot).getVisibility());
    assertEquals("2024-05-10 09:00", text(row(root, R.id.rv_my_message, 0), R.id.tv_time));
    // The default of -1 tells an unset preference apart from a real count; here three unread
    // messages give 3.
    assertEquals(3, PrefUtil.getInt(RuntimeEnvironment.getApplication(), "key_new_msg_num", -1));
    SlidingTabLayout tabs = root.findViewById(R.id.tl_tabs);
    assertEquals(View.VISIBLE, tabs.getMsgView(0).getVisibility());

    row(root, R.id.rv_my_message, 0).performClick();
    MessageDetailActivity notice = startNext(MessageDetailActivity.class);
    assertEquals("关于六月促销活动报名的通知", text(notice.getWindow().getDecorView(), R.id.tv_msg_detail_title));
    assertEquals("华康制药有限公司", text(notice.getWindow().getDecorView(), R.id.tv_publish_company));
    assertEquals(View.VISIBLE, notice.findViewById(R.id.tv_accessory).getVisibility());
    // The second attachment is clicked. The browse intent carries both images with index 1, so the
    // viewer opens at the image that was clicked.
    notice.findViewById(R.id.iv_accessory2).performClick();
    Intent browse = shadowOf(notice).getNextStartedActivity();
    assertEquals(ImageBrowseActivity.class.getName(), browse.getComponent().getClassName());
    List<String> images = browse.getStringArrayListExtra("imageList");
    assertEquals(2, images.size());
    assertTrue(images.get(1).endsWith("/files/message-notice-2.png"));
    assertEquals(1, browse.getIntExtra("index", -1));
    // read now, here and on the server
    assertEquals("1", adapter.getItem(0).getRead());
    assertEquals(2, PrefUtil.getInt(RuntimeEnvironment.getApplication(), "key_new_msg_num", -1));
    assertEquals("1", backend.store().find("messages", "id", "1").get("read").getAsString());

    // Row 1 is the unread feedback reply: it opens the feedback detail screen instead of the
    // notice screen, and the count drops from 2 to 1.
    row(root, R.id.rv_my_message, 1).performClick();
    FeedBackDetailActivity reply = startNext(FeedBackDetailActivity.class);
    View page = reply.getWindow().getDecorView();
    assertEquals("报名页面打不开", text(page, R.id.tv_fb_detail_title));
    assertEquals("六月活动报名页面一直加载不出来", text(page, R.id.tv_opinion));
    assertEquals("2024-05-08 14:30:00", text(page, R.id.tv_operate_date));
    assertEquals("已修复，请更新到最新版本后再试", text(page, R.id.tv_operate_opinion));
    assertEquals(1, PrefUtil.getInt(RuntimeEnvironment.getApplication(), "key_new_msg_num", -1));
  }

  @Test
  public void j27_anAttachmentAfterAnEmptySlotOpensAtItsOwnImage() {
    backend.logIn(1);
    // With accessory1 gone, the image list holds only the second slot's image. The index is
    // therefore 0, its position in the list, and not 1, its slot.
    backend.store().find("messages", "id", "1").remove("accessory1"); // only the second slot is set
    View root = showMessages();
    awaitList(root, R.id.rv_my_message, 4);
    row(root, R.id.rv_my_message, 0).performClick();
    MessageDetailActivity notice = startNext(MessageDetailActivity.class);
    notice.findViewById(R.id.iv_accessory2).performClick();
    Intent browse = shadowOf(notice).getNextStartedActivity();
    List<String> images = browse.getStringArrayListExtra("imageList");
    assertEquals(1, images.size());
    assertTrue(images.get(0).endsWith("/files/message-notice-2.png"));
    assertEquals(0, browse.getIntExtra("index", -1));
  }

  @Test
  public void j28_goodsMessagesNewestFirstWithoutTime() {
    backend.logIn(1);
    View root = showMessages();
    MessageAdapter adapter = awaitList(root, R.id.rv_my_goods, 3);
    assertEquals(Arrays.asList("维生素C片 库存不足 50 盒", "复方甘草片 已下架", "阿莫西林胶囊 本月销量 1200 盒"), contents(adapter));
    // Goods rows hide the time as GONE, and row 0 shows no unread dot.
    assertEquals(View.GONE, row(root, R.id.rv_my_goods, 0).findViewById(R.id.tv_time).getVisibility());
    assertEquals(View.INVISIBLE, row(root, R.id.rv_my_goods, 0).findViewById(R.id.view_dot).getVisibility());
  }

  @Test
  public void j29_voucherMessagesAllNewestFirst() {
    backend.logIn(1);
    View root = showMessages();
    // all 12 vouchers on the server, the oldest last
    MessageAdapter adapter = awaitList(root, R.id.rv_my_voucher, 12);
    assertEquals("代金券 120 元已到账", adapter.getItem(0).getContent());
    assertEquals("代金券 10 元已到账", adapter.getItem(11).getContent());
    // The time is shown to the minute, without seconds.
    assertEquals("2024-05-12 10:00", text(row(root, R.id.rv_my_voucher, 0), R.id.tv_time));
  }

  @Test
  public void j30_guideDocumentDownloadedOnceThenShownFromTheCopy() {
    backend.logIn(1);
    // Granting the write permission lets the screen save the downloaded guide under external
    // storage.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    View root = showMessages();
    root.findViewById(R.id.tv_look).performClick();
    TbsActivity reader = startNext(TbsActivity.class);
    File copy = guideCopy();
    // the reader shows the copy once it is written and its timestamp saved
    backend.await(() -> shown(reader).startsWith("商户指南"));
    // The saved timestamp is the one the server sent with the guide; a later look compares against
    // it to decide whether to download again.
    assertEquals(1714521600000L, UserInfoStore.getInstance().getTimestamp());
    // Equal lengths show the whole server file was copied.
    assertEquals(new File("stubs/server/files/message-guide.txt").length(), copy.length());

    // the copy is current: the next look opens it without downloading
    assertTrue(copy.setLastModified(1000));
    root.findViewById(R.id.tv_look).performClick();
    TbsActivity again = startNext(TbsActivity.class);
    assertTrue(shown(again).startsWith("商户指南"));
    // The modification time is still 1000, so the second look read the copy and did not rewrite
    // it.
    assertEquals(1000, copy.lastModified());
  }

  /**
   * The copy lives under the external storage directory at download/gdd/document, named as the
   * server's file.
   */
  static File guideCopy() {
    return new File(Environment.getExternalStorageDirectory(), "download/gdd/document/message-guide.txt");
  }

  /** The text that the screen's reader shows ("" when none). */
  static String shown(TbsActivity screen) {
    // The tbsView's first child is the reader. Its first child's first child is the TextView
    // holding the text, and a reader with no children means nothing has been shown.
    ViewGroup reader = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.tbsView)).getChildAt(0);
    if (reader.getChildCount() == 0) return "";
    return ((TextView) ((ViewGroup) reader.getChildAt(0)).getChildAt(0)).getText().toString();
  }
}
