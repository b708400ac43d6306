/*
 * Base for the personal screen tests. The BackendRule field gives each test its own backend, and
 * logIn runs before every test so the screens find user 1 already stored. The static helpers start
 * activities through the full Robolectric lifecycle, and read or set TextView text. They also
 * click a view and then drain the main looper, and find and click a dialog button by its label.
 */
package com.lannetia.gdd.personal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannetia.gdd.testing.BackendRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logged in as seed user 1; helpers to start the personal screens and answer their dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class PersonalTestBase {
  @Rule
  public BackendRule backend = new BackendRule();

  @Before
  public void logIn() {
    backend.logIn(1);
  }

  static <T extends Activity> T start(Class<T> type) {
    // setup() takes the activity through create, start, resume and visible, so its views exist
    // when the helpers look them up.
    return Robolectric.buildActivity(type).setup().get();
  }

  /** The activity that the screen asked for with startActivity, started. */
  static <T extends Activity> T startNext(Activity from, Class<T> type) {
    // Takes the oldest intent the screen started and removes it from the shadow's queue, so a
    // second call yields the next one.
    Intent intent = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Clicks the view and lets the click debounce of the bindings end. */
  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Idling the main looper runs whatever the click posted, including the message that ends the
    // debounce.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * setText applies the view's input filters and fires its TextWatchers, which is how the filter
   * tests see their effect.
   */
  static void type(Activity activity, int id, String value) {
    ((TextView) activity.findViewById(id)).setText(value);
  }

  /**
   * Clicks the button of that text in the dialog now showing and runs what the dismissal posts;
   * false when none is showing.
   */
  static boolean clickInDialog(String label) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Only a dialog still on screen counts, so a dismissed one from earlier in the test is not
    // clicked again.
    if (dialog == null || !dialog.isShowing()) {
      return false;
    }
    // A Button is a TextView, so dialog buttons match by their exact text.
    View button = find(dialog.getWindow().getDecorView(), label);
    // performClick returns false when no click listener ran, which counts the same as not found.
    if (button == null || !button.performClick()) {
      return false;
    }
    // Drain the looper so that what the dismissal posted has run before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }

  /**
   * Walks the tree depth first and returns the first TextView whose whole text equals label, or
   * null.
   */
  private static View find(View view, String label) {
    if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), label);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
