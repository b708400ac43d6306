/*
 * launch keeps one current activity and swaps it whenever that screen starts an explicit intent,
 * polling until five seconds pass without a new screen or twenty in all. start turns each intent
 * into a set-up activity by loading the class its component names. print walks the final decor
 * view depth-first, and that same view is then drawn to the PNG.
 */
package com.lannetia.gdd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannetia.gdd.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.BackendServer;

/**
 * The app's start under Robolectric, its host here (run by the README's start command, not by the
 * test suite): starts the backend replacement, launches the manifest's launcher activity as Android
 * would, grants the permissions that the splash asks for, follows each screen that starts the next,
 * and prints the screen it lands on (its texts and buttons) and writes a PNG of it.
 * With -Dlaunch.phone and -Dlaunch.password it logs in on the Login screen as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    BackendServer server = new BackendServer();
    // The URL is built from the port start returns, not from the one asked for; -Dlaunch.port
    // overrides the default.
    int port = server.start(Integer.getInteger("launch.port", 18080));
    // Set before the first activity is built, so code started afterwards reads the stub address;
    // the trailing slash lets relative paths such as files/... be appended directly.
    System.setProperty("gdd.backend", "http://127.0.0.1:" + port + "/");
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = start(intent);
    String phone = System.getProperty("launch.phone");
    long quietSince = System.currentTimeMillis();
    long end = quietSince + 20000;
    // Example: screens started at 0 s and 1.5 s end the loop near 6.5 s; a chain of screens that
    // keeps changing is cut at 20 s.
    while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 5000) {
      shadowOf(Looper.getMainLooper()).idle();
      // Reading the next started intent removes it, so each screen is followed once; intents
      // without a component, such as system actions, are left alone.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        activity = start(next);
        quietSince = System.currentTimeMillis();
      } else if (phone != null && activity instanceof LoginActivity) {
        ((EditText) activity.findViewById(R.id.et_phone_number_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password_login)).setText(System.getProperty("launch.password", ""));
        ((CheckBox) activity.findViewById(R.id.cb_policy)).setChecked(true);
        activity.findViewById(R.id.tv_login_button).performClick();
        // Cleared so the login form is filled and submitted only once, even if Login stays on
        // screen afterwards.
        phone = null;
      }
      // Gives background threads, such as requests to the stub server, real time between polls.
      Thread.sleep(50);
    }
    System.out.println("Screen: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    print(root);
    // Uses the decor's laid-out size; a zero width or height would make createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File(System.getProperty("launch.png", "target/screen.png"));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Picture: " + png.getAbsolutePath());
    server.stop();
  }

  private static Activity start(Intent intent) throws ClassNotFoundException {
    // asSubclass throws ClassCastException when the named class is not an Activity.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("Started " + type.getSimpleName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Texts of the visible views, buttons (clickable views) marked. */
  private static void print(View view) {
    // A hidden or gone view is skipped together with all its children.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // Example: an empty field with hint Phone prints (Phone), or [(Phone)] when clickable; a
      // view with neither text nor hint prints nothing.
      String shown = text.getText().length() > 0 ? text.getText().toString()
          : text.getHint() == null ? "" : "(" + text.getHint() + ")";
      if (!shown.isEmpty()) System.out.println("  " + (view.isClickable() ? "[" + shown + "]" : shown));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
  }
}
