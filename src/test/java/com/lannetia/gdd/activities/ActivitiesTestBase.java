/*
 * Gives the promotion-screen tests a shared Robolectric base: a fresh BackendRule per test, a
 * login as user 1 before each test, and helpers that host ActiviFragment, find its list child,
 * click list rows and search view trees. hostActivi must run before listOf, because the list child
 * only exists under a hosted ActiviFragment. Both block in backend.await until their adapters hold
 * data, so a test always starts on loaded screens. clickItem, showsText and month stand alone and
 * act on or check whatever those screens show.
 */
package com.lannetia.gdd.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.gdd.R;
import com.lannetia.gdd.testing.BackendRule;
import com.lannetia.gdd.ui.fragment.act.ActListFragment;
import com.lannetia.gdd.ui.fragment.home.ActiviFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Logged in as user 1 of the seed (company 101); helpers to host and click the promotion screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public abstract class ActivitiesTestBase {
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * Set by hostActivi and replaced on each call; it stays null in a test that never calls it.
     */
    AppCompatActivity host;

    @Before
    public void logIn() {
        backend.logIn(1);
    }

    /** The Activity tab (ActiviFragment) in a host activity, its calendar loaded. */
    ActiviFragment hostActivi() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActiviFragment fragment = new ActiviFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView calendar = fragment.getView().findViewById(R.id.rv_calendar);
        // Waits for an adapter and at least one laid-out child, so callers never get the calendar
        // before the backend has answered.
        backend.await(() -> calendar.getAdapter() != null && calendar.getChildCount() > 0);
        return fragment;
    }

    /** The list child of an ActiviFragment, its first month loaded. */
    ActListFragment listOf(ActiviFragment fragment) {
        // Returns the first ActListFragment among the child fragments. Its wait needs at least one
        // adapter item, so this returns only once rows have arrived.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof ActListFragment) {
                RecyclerView rv = child.getView().findViewById(R.id.rv);
                backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
                return (ActListFragment) child;
            }
        }
        // Reached only when no child fragment is an ActListFragment, which fails the test at once.
        throw new AssertionError("no list fragment");
    }

    /** Lays out and clicks the item at position of the list. */
    void clickItem(RecyclerView rv, int position) {
        // Drains pending main-thread work first, so adapter changes are applied before the view
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A holder is null while its row is not laid out. Measuring 1080 px wide and at most 8000
        // px tall, then laying out, creates holders for every row that fits in that height.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        }
        // A position beyond the rows that fit still has no holder, and this line then throws
        // NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a TextView showing exactly text is under root. */
    static boolean showsText(View root, String text) {
        // Searches depth first and matches the whole text only, so a view whose text merely
        // contains the argument does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** "yyyy-MM" of the current month moved by offset months. */
    static String month(int offset) {
        // Calendar.add carries across years, so an offset of -1 in January gives December of the
        // year before. Locale.US keeps the digits ASCII.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM", Locale.US).format(c.getTime());
    }
}
