/*
 * Drives MainActivity, built by MainTestBase's start, through three jobs. The bottom bar switches
 * pager pages and its sign-up item starts ActActivity. The update dialog downloads the new package
 * to gdd.apk on external storage and then hands it to the installer. The market picture is fetched
 * to the path UserInfoStore reports. The download and picture tests wait in backend.await because
 * both finish asynchronously.
 */
package com.lannetia.gdd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lannetia.gdd.R;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.ui.activity.activi.ActActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** J6, J7 and J9 from MainActivity against the backend replacement (J8's badge: MainRulesTest). */
public class MainJobsTest extends MainTestBase {

  @Test
  public void bottomBarSwitchesPagesAndSignUpStartsActActivity() {
    MainActivity activity = start();
    ViewPager pager = activity.findViewById(R.id.vp);
    // Each pair is a bar item and the pager index it must select. Homepage comes last, so the
    // pager is checked moving back to 0 from another page.
    int[][] itemPage = {{R.id.simpleItemView_protocol, 1}, {R.id.simpleItemView_act, 2}, {R.id.simpleItemView_my, 3}, {R.id.simpleItemView_homepage, 0}};
    for (int[] item : itemPage) {
      activity.findViewById(item[0]).performClick();
      assertEquals(item[1], pager.getCurrentItem());
    }
    activity.findViewById(R.id.simpleItemView_sign_up).performClick();
    assertEquals(ActActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
    // The permission is granted before start, so the download can be written to external storage.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    MainActivity activity = start();
    AlertDialog dialog = awaitUpdateDialog();
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_cancel).getVisibility());
    dialog.findViewById(R.id.btn_ensure).performClick();
    backend.await(() -> !dialog.isShowing());
    // The written file must have the same length as the file the server sends.
    assertEquals(new File("stubs/server/files/main-update.apk").length(), new File(Environment.getExternalStorageDirectory(), "gdd.apk").length());
    assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
    assertEquals("100.0%", ((TextView) dialog.findViewById(R.id.tv_progress)).getText().toString());
    // The installer intent must carry FLAG_GRANT_READ_URI_PERMISSION so the installer can read the
    // file-provider URI.
    Intent install = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("com.lannetia.gdd.fileprovider", install.getData().getAuthority());
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  @Test
  public void marketPictureIsFetchedAndCached() {
    // The static flag is reset first, because a true left over from another test would end the
    // wait at once.
    MainActivity.isDownloadDynamicImgSuccess = false;
    start();
    backend.await(() -> MainActivity.isDownloadDynamicImgSuccess);
    File source = new File("stubs/server/files", backend.store().get("marketActPic").getAsString());
    assertEquals(source.length(), new File(UserInfoStore.getInstance().getDynamicImgPath()).length());
  }
}
