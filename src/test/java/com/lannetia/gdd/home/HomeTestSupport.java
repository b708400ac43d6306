/*
 * Collects the steps the home tests share. showDashboard builds MainActivity and waits until its
 * first page is filled. settle runs for a fixed time, startNext builds whichever activity a screen
 * last asked for, and pick drives the NumberPicker dialog. All waiting goes through the
 * BackendRule given to the constructor, so this class and the tests poll the same backend.
 */
package com.lannetia.gdd.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.ui.fragment.home.HomepageFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the home tests: log in a seed user, show the dashboard, work the pickers. */
class HomeTestSupport {
  final BackendRule backend;

  HomeTestSupport(BackendRule backend) {
    this.backend = backend;
  }

  /** The dashboard, MainActivity's first page, once its companies and figures have arrived and it is idle. */
  HomepageFragment showDashboard() {
    ViewPager pages = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(com.lannetia.gdd.R.id.vp);
    HomepageFragment fragment = (HomepageFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
    // Each of the three fields must be filled, so the wait ends only once every answer they depend
    // on has been drawn.
    backend.await(() -> fragment.getView() != null && text(fragment.getView(), com.lannetia.gdd.R.id.tv_area).length() > 0
        && text(fragment.getView(), com.lannetia.gdd.R.id.tv_on_sale).length() > 0
        && text(fragment.getView(), com.lannetia.gdd.R.id.tv_this_month_order).length() > 0);
    settle();
    return fragment;
  }

  /** Runs the main looper for a while, so answers still under way arrive. */
  void settle() {
    // The deadline is fixed at 400 ms. await keeps polling until the deadline passes, which gives
    // work still in flight that long to finish.
    long end = System.currentTimeMillis() + 400;
    backend.await(() -> System.currentTimeMillis() > end);
  }

  static String text(View root, int id) {
    // Throws if the id is missing under root or does not belong to a TextView.
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Starts the activity that the screen asked for with startActivity. */
  static <T extends Activity> T startNext(Activity from, Class<T> type) {
    // getNextStartedActivity removes the intent it returns, so one start can be built only once.
    Intent intent = shadowOf(from).getNextStartedActivity();
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** In the picker dialog now showing, turns the wheels to the given rows and confirms. */
  static void pick(int... rows) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    List<NumberPicker> wheels = new ArrayList<>();
    collect(dialog.getWindow().getDecorView(), wheels);
    // Row i goes to the i-th wheel in view-tree order; when fewer rows are given, the later wheels
    // are left as they are.
    for (int i = 0; i < rows.length; i++) {
      NumberPicker wheel = wheels.get(i);
      int old = wheel.getValue();
      wheel.setValue(rows[i]);
      // NumberPicker.setValue does not call the change listener, so the listener is called by hand
      // and the dialog records the choice.
      shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, rows[i]);
    }
    // The confirm button is found by its submit tag.
    dialog.getWindow().getDecorView().findViewWithTag("submit").performClick();
  }

  private static void collect(View view, List<NumberPicker> into) {
    // The search does not go inside a NumberPicker, so the views within a wheel are never
    // collected.
    if (view instanceof NumberPicker) {
      into.add((NumberPicker) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), into);
      }
    }
  }
}
