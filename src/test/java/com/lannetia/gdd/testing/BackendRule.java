/*
 * Gives each test its own backend server on a free port and points the app at it through the
 * gdd.backend property. After the test it stops the server and resets state that lives for the
 * whole process. store exposes the server's data for setup and assertions. logIn puts a seed user
 * into UserInfoStore. await drives the main looper until an asynchronous result has arrived.
 */
package com.lannetia.gdd.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.utilslibrary.rxbus.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;
import stubserver.Store;

/**
 * Starts the backend replacement on a free port for each test and points the app at it (system
 * property gdd.backend); stops it after. Use as {@code @Rule public BackendRule backend = new
 * BackendRule();}.
 */
public class BackendRule extends ExternalResource {
    /**
     * A new server is made in every before, so no data carries over between tests.
     */
    public BackendServer server;
    /**
     * The property's value before the test, null when it was unset.
     */
    private String previous;

    @Override
    protected void before() throws Throwable {
        server = new BackendServer();
        previous = System.getProperty("gdd.backend");
        // Port 0 lets the system choose a free port; the URL uses the port that start returns.
        System.setProperty("gdd.backend", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @Override
    protected void after() {
        // The server is stopped first, before the static resets and the property restore.
        server.stop();
        // The app's event bus is a static singleton: screens a test left open must not hear the next test.
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
        // ButterKnife's click debounce is static and re-enabled by a message of the main looper, which
        // a test that ended right after a click takes with it.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Putting the old value back, or clearing it, keeps one test's backend address from
        // reaching the next.
        if (previous == null) System.clearProperty("gdd.backend");
        else System.setProperty("gdd.backend", previous);
    }

    public Store store() {
        return server.store;
    }

    /** Stores the seed user with this id as the logged-in user, as the app does after a login. */
    public void logIn(int userId) {
        // The seed record found in the store by id is turned into a UserInfoBean with Gson.
        UserInfoStore.getInstance().saveUser(
                new Gson().fromJson(server.store.find("users", "id", String.valueOf(userId)), UserInfoBean.class));
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on io threads and are
     * delivered on the main thread); fails after 10 s.
     */
    public void await(BooleanSupplier condition) {
        // The deadline uses the wall clock because answers come from real threads, not from the
        // looper's paused clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling comes before the check, so deliveries already posted to the main thread run
            // before the condition is tested.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                // The short sleep gives the io threads time without busy spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
