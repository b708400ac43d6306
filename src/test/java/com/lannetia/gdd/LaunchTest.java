/*
 * Each test builds SplashActivity from the manifest's launch intent against BackendRule's stub
 * backend, with RxJava's computation scheduler swapped for one TestScheduler so countdowns move
 * only under test control. The helpers share that clock: tick advances it inside await conditions,
 * started consumes the splash's next started intent, and find locates a dialog's text. Every test
 * begins with no stored user.
 */
package com.lannetia.gdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.ui.activity.SplashActivity;
import com.lannetia.gdd.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J1: the launch from the manifest's launcher, its permissions, the splash ad and where it routes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  /**
   * Order matters: the denied-permission test answers by index in this order, denying the second
   * one.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
      Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
  @Rule public BackendRule backend = new BackendRule();
  /**
   * JUnit makes a new test object per method, so each test starts with a fresh clock at zero.
   */
  private final TestScheduler clock = new TestScheduler();
  private final Application app = RuntimeEnvironment.getApplication();

  @Before public void loggedOut() {
    UserInfoStore.getInstance().saveUser(null);
    // RxJava timers default to the computation scheduler, so with this hook a countdown moves only
    // when the test advances clock.
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
  }

  @After public void resetRx() {
    // Removes the hook so later tests get real schedulers again.
    RxJavaPlugins.reset();
  }

  private SplashActivity launch() {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return splash;
  }

  private static String started(Activity activity) {
    Intent next = shadowOf(activity).getNextStartedActivity();
    // null both when nothing was started and when the intent has no component; reading removes the
    // intent, so a second read shows whether another screen followed.
    return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
  }

  /** Advances the Rx clock a second at a time while the answers arrive. */
  private boolean tick() {
    clock.advanceTimeBy(1, TimeUnit.SECONDS);
    // Returns true only so it can lead an && in an await condition: every evaluation advances one
    // second, then checks.
    return true;
  }

  @Test public void withNoStoredUserTheSkipButtonLandsOnLoginOnce() {
    shadowOf(app).grantPermissions(PERMISSIONS);
    SplashActivity splash = launch();
    // Waits until the private hasAd field reads true, before any ticking.
    backend.await(() -> ReflectionHelpers.<Boolean>getField(splash, "hasAd"));
    backend.await(() -> tick() && splash.findViewById(R.id.ll_skip).getVisibility() == View.VISIBLE);
    splash.findViewById(R.id.ll_skip).performClick();
    assertEquals(LoginActivity.class.getName(), started(splash));
    assertTrue(splash.isFinishing());
    // Five more seconds of Rx time: a leftover countdown would start a second screen here.
    clock.advanceTimeBy(5, TimeUnit.SECONDS);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(started(splash));
  }

  @Test public void aStoredUserLandsOnMain() {
    UserInfoBean user = new UserInfoBean();
    user.setId(1);
    UserInfoStore.getInstance().saveUser(user);
    shadowOf(app).grantPermissions(PERMISSIONS);
    SplashActivity splash = launch();
    backend.await(() -> ReflectionHelpers.<Boolean>getField(splash, "hasAd"));
    // No skip click: the countdown alone has to finish the splash.
    backend.await(() -> tick() && splash.isFinishing());
    assertEquals(MainActivity.class.getName(), started(splash));
  }

  @Test public void leavingAndReturningDuringTheCountdownOpensTheNextScreenOnce() {
    shadowOf(app).grantPermissions(PERMISSIONS);
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
    controller.pause().stop().restart().resume(); // the user leaves the app and comes back
    SplashActivity splash = controller.get();
    backend.await(() -> ReflectionHelpers.<Boolean>getField(splash, "hasAd"));
    backend.await(() -> tick() && splash.isFinishing());
    assertEquals(LoginActivity.class.getName(), started(splash));
    clock.advanceTimeBy(5, TimeUnit.SECONDS);
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(started(splash));
  }

  @Test public void aDeniedPermissionShowsThePromptThatOpensSettings() {
    SplashActivity splash = launch();
    // No permissions were granted, so launching made the splash request them; its request code is
    // reused in the answer.
    int code = shadowOf(splash).getLastRequestedPermission().requestCode;
    // Results match PERMISSIONS by index, so location is the one denied.
    splash.onRequestPermissionsResult(code, PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED,
        PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
    shadowOf(Looper.getMainLooper()).idle();
    View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
    assertNotNull(find(prompt, "电话、定位和存储权限，请到 “应用信息 -> 权限” 中授予！"));
    View settings = find(prompt, "去授权");
    settings.performClick();
    // The settings intent carries only an action and is read from the application's record; the
    // splash starts no screen and the prompt stays up.
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    assertNull(started(splash));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test public void offlineTheSplashGoesOnWithoutTheAd() {
    shadowOf(app).grantPermissions(PERMISSIONS);
    // With no active network the splash skips the ad and routes at once, without waiting or
    // ticking.
    shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
    SplashActivity splash = launch();
    assertEquals(LoginActivity.class.getName(), started(splash));
  }

  /**
   * Depth-first search for the first TextView whose text is exactly equal; null when none matches,
   * which assertNotNull catches.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
