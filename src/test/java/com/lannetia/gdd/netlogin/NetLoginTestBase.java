/*
 * Sets up each log-in test logged out, with the splash's permissions granted and Rx's computation
 * scheduler swapped for a TestScheduler. It also gives static helpers to start screens, type,
 * click, read text and find started activities or views by text. Rx time moves only through
 * tick(), while main-looper time moves through idle and idleFor. The @After reset restores Rx's
 * default schedulers so the swap does not reach later tests.
 */
package com.lannetia.gdd.netlogin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.testing.BackendRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Logged out, the splash's permissions granted; Rx timers run on a test clock. */
@RunWith(RobolectricTestRunner.class)
public abstract class NetLoginTestBase {
    @Rule
    public BackendRule backend = new BackendRule();
    final TestScheduler clock = new TestScheduler();

    @Before
    public void loggedOut() {
        // Saving a null user clears any stored login before the test.
        UserInfoStore.getInstance().saveUser(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every computation-scheduler timer now runs on clock and fires only when tick() advances
        // it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the click debouncing re-arm. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the Rx test clock on by 100 ms; true, for use inside await conditions. */
    boolean tick() {
        // Returning true lets a condition written as tick() && check advance the clock on every
        // poll.
        clock.advanceTimeBy(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        return true;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The class name of the activity this one started last, or null. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // Peeking leaves the intent queued, so repeated calls keep returning the same class name.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The view under root showing that text, or null. */
    static View withText(View root, String text) {
        // Depth-first search in child order, matching the whole text exactly and returning the
        // first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
