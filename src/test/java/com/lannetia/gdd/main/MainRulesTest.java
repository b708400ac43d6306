/*
 * Covers the rules under the main screen: the version comparison, forced update, a download that
 * cannot be written, the badge on the my tab and exit on a second back press. newest reads the
 * last entry of the stored versions, which a test edits or removes before start so that
 * MainActivity's check sees the change. The badge test makes the screen load again by pausing and
 * resuming MainTestBase's controller.
 */
package com.lannetia.gdd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lannetia.gdd.R;
import com.lannetia.gdd.config.AppConfig;
import com.lannetia.gdd.ui.activity.MainActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The rules under J6-J8: version comparison, forced update, the badge's read states, double back. */
public class MainRulesTest extends MainTestBase {

  /** The newest stored version. */
  private JsonObject newest() {
    // Keeps the last element. An empty versions list leaves last null, and getAsJsonObject then
    // throws NullPointerException.
    JsonElement last = null;
    for (JsonElement v : backend.store().list("versions")) last = v;
    return last.getAsJsonObject();
  }

  @Test
  public void versionEqualToTheInstalledOneShowsNothing() {
    // Once the newest entry is gone, the latest stored version matches the installed one, so no
    // dialog is expected.
    backend.store().list("versions").remove(newest());
    // Requests run at once, so every answer is in when the main looper is idle.
    RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    try {
      start();
    } finally {
      // Reset in finally, so the trampoline scheduler never leaks into later tests even if start
      // throws.
      RxJavaPlugins.reset();
    }
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void forcedUpdateHasNoCancelAndExitsAfterTheInstall() {
    // The stored newest version is edited before start, so the version check reads the changed
    // updateType.
    newest().addProperty("updateType", "1");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity activity = start();
    AlertDialog dialog = awaitUpdateDialog();
    assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
    assertFalse(shadowOf(dialog).isCancelable());
    dialog.findViewById(R.id.btn_ensure).performClick();
    backend.await(activity::isFinishing);
    // The dialog stays up while the activity finishes.
    assertTrue(dialog.isShowing());
  }

  @Test
  public void downloadThatCannotBeWrittenIsReportedAndClosesTheDialog() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    File inTheWay = new File(EXTERNAL.toFile(), "gdd.apk");
    inTheWay.mkdirs(); // a folder where the package is to be written
    // A file inside means the folder cannot be removed as an empty directory, so the write keeps
    // failing.
    new File(inTheWay, "kept").createNewFile();
    try {
      start();
      AlertDialog dialog = awaitUpdateDialog();
      dialog.findViewById(R.id.btn_ensure).performClick();
      backend.await(() -> !dialog.isShowing());
      assertEquals("下载安装包失败", ShadowToast.getTextOfLatestToast());
    } finally {
      // The child is deleted first, because File.delete does not remove a directory that still has
      // entries.
      new File(inTheWay, "kept").delete();
      inTheWay.delete();
    }
  }

  @Test
  public void badgeHidesWhenAllIsReadOrMessagesAreOpened() {
    MainActivity activity = start();
    View dot = activity.findViewById(R.id.simpleItemView_my).findViewById(R.id.tv_dot);
    backend.await(() -> dot.getVisibility() == View.VISIBLE);
    activity.findViewById(R.id.simpleItemView_my).performClick();
    assertEquals(View.GONE, dot.getVisibility());
    // Pausing and resuming makes the activity check the messages again, and the dot comes back
    // while unread messages remain.
    controller.pause().resume();
    backend.await(() -> dot.getVisibility() == View.VISIBLE);
    // Marking every stored message read leaves nothing unread, so the next resume hides the dot.
    for (JsonElement m : backend.store().list("messages")) m.getAsJsonObject().addProperty("read", "1");
    controller.pause().resume();
    backend.await(() -> dot.getVisibility() == View.GONE);
  }

  @Test
  public void secondBackWithinTwoSecondsExits() {
    MainActivity activity = start();
    // A timestamp of 0 makes the next press count as a first press, whatever value an earlier test
    // left behind.
    AppConfig.timestamp = 0;
    activity.onBackPressed();
    assertEquals(activity.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
