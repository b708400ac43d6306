/*
 * Prepares each MainActivity test on one shared setup. The backend rule serves the seed data. The
 * @Before step points external storage at one fixed temp folder and logs seed user 1 in, and only
 * then may start() build the activity. awaitUpdateDialog polls through the rule until
 * Robolectric's latest alert dialog is showing, then returns it.
 */
package com.lannetia.gdd.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Logged in as user 1 of the seed, as the app stores it after login; starts MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainTestBase {
  @Rule
  public BackendRule backend = new BackendRule();
  ActivityController<MainActivity> controller;

  /** One external storage for every test: FileProvider keeps the roots it first resolved. */
  static final Path EXTERNAL = Paths.get(System.getProperty("java.io.tmpdir"), "gdd-main-external");

  @Before
  public void logIn() {
    EXTERNAL.toFile().mkdirs();
    // Removing any gdd.apk left in the shared folder means an earlier test's file cannot carry
    // over into this one.
    new File(EXTERNAL.toFile(), "gdd.apk").delete();
    ShadowEnvironment.setExternalStorageDirectory(EXTERNAL);
    backend.logIn(1);
  }

  MainActivity start() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // Idling the main looper runs the tasks posted during setup before the test looks at the
    // activity.
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  /** The update dialog once it shows. */
  AlertDialog awaitUpdateDialog() {
    // The latest alert dialog is null until one has been shown, so the null check keeps the polled
    // condition from throwing.
    backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    return ShadowAlertDialog.getLatestAlertDialog();
  }
}
