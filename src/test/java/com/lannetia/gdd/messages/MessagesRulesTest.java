/*
 * Checks the rules beneath the message jobs, each test setting one condition before opening the
 * screen. The conditions are: the last unread message, a guide with a newer server timestamp, a
 * guide file the reader cannot show, and a server that is down for the first load. It reuses
 * MessagesTestBase's helpers and MessagesJobsTest's guideCopy and shown.
 */
package com.lannetia.gdd.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.activity.message.MessageDetailActivity;
import com.lannetia.gdd.ui.activity.message.TbsActivity;
import com.lannetia.utilslibrary.util.PrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;

/** The rules J27-J30 rest on: the unread count, a cached document, the error paths. */
public class MessagesRulesTest extends MessagesTestBase {

  @Test
  public void openingTheLastUnreadHidesTheDotAndStaysRead() {
    // User 2 has a single message and it is unread, so opening it takes the count to zero.
    backend.logIn(2);
    View root = showMessages();
    awaitList(root, R.id.rv_my_message, 1);
    SlidingTabLayout tabs = root.findViewById(R.id.tl_tabs);
    // the titles read on the page, the selected one set apart
    int page = ((ColorDrawable) root.getBackground()).getColor();
    int selected = tabs.getTitleView(0).getCurrentTextColor(), other = tabs.getTitleView(1).getCurrentTextColor();
    // OR-ing Color.BLACK forces full alpha. A title colour that differs from the page only in
    // transparency, such as 0x00FFFFFF on 0xFFFFFFFF, then compares equal and fails.
    assertNotEquals(page, selected | Color.BLACK);
    assertNotEquals(page, other | Color.BLACK);
    assertNotEquals(selected, other);
    assertEquals(View.VISIBLE, tabs.getMsgView(0).getVisibility());
    row(root, R.id.rv_my_message, 0).performClick();
    startNext(MessageDetailActivity.class);
    assertEquals(0, PrefUtil.getInt(RuntimeEnvironment.getApplication(), "key_new_msg_num", -1));
    assertEquals(View.GONE, tabs.getMsgView(0).getVisibility());
    // a later answer has it read: nothing unread
    View again = showMessages();
    awaitList(again, R.id.rv_my_message, 1);
    assertEquals(View.INVISIBLE, row(again, R.id.rv_my_message, 0).findViewById(R.id.view_dot).getVisibility());
    assertEquals(View.GONE, ((SlidingTabLayout) again.findViewById(R.id.tl_tabs)).getMsgView(0).getVisibility());
  }

  @Test
  public void aNewerDocumentIsDownloadedAgain() {
    backend.logIn(1);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    View root = showMessages();
    root.findViewById(R.id.tv_look).performClick();
    startNext(TbsActivity.class);
    File copy = MessagesJobsTest.guideCopy();
    // The test waits for the first download to finish before setting the time, so that the
    // download cannot overwrite the 1000 afterwards.
    backend.await(copy::exists);
    assertTrue(copy.setLastModified(1000));
    // Raising the guide's timestamp on the server past the saved one makes the next look download
    // again, which rewrites the file and changes its time from 1000.
    backend.store().get("guide").getAsJsonObject().addProperty("timestamp", 1717200000000L);
    root.findViewById(R.id.tv_look).performClick();
    startNext(TbsActivity.class);
    backend.await(() -> copy.lastModified() != 1000);
    assertNotEquals(1000, copy.lastModified());
  }

  @Test
  public void aDocumentTheReaderCannotShowIsRefused() {
    backend.logIn(1);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // The guide now points at a PNG from the seed files. The reader refuses it with the format
    // toast and leaves its view empty.
    backend.store().get("guide").getAsJsonObject().addProperty("file", "message-notice-1.png");
    View root = showMessages();
    root.findViewById(R.id.tv_look).performClick();
    TbsActivity reader = startNext(TbsActivity.class);
    backend.await(() -> "文件格式错误！".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("", MessagesJobsTest.shown(reader));
  }

  @Test
  public void aFailedLoadOffersARetry() throws Exception {
    backend.logIn(1);
    // With the server stopped before the screen opens, every tab's first load fails.
    backend.server.stop();
    View root = showMessages();
    // the status view holds the list, then its empty and error messages
    TextView error = (TextView) ((ViewGroup) root.findViewById(R.id.sv_fragment_my_voucher)).getChildAt(2);
    backend.await(() -> error.getVisibility() == View.VISIBLE);
    assertEquals("加载失败，点击重试", error.getText().toString());
    // Restarting on the port taken from the gdd.backend property lets the app's configured address
    // reach the server again.
    backend.server.start(URI.create(System.getProperty("gdd.backend")).getPort());
    error.performClick();
    awaitList(root, R.id.rv_my_voucher, 12);
    assertEquals(View.VISIBLE, root.findViewById(R.id.rv_my_voucher).getVisibility());
  }
}
