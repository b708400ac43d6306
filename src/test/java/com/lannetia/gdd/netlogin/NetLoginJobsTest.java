/*
 * Runs the log-in jobs, each starting its own screen on the shared logged-out setup: splash ad,
 * login, password reset, policy page, expired session and double back. Rx timers move only when
 * tick() advances the test clock, so the splash countdown is driven in 100 ms steps inside await
 * conditions. The SMS countdown is driven by idling the main looper instead. Results are read from
 * toasts, the activity a screen started, the stored user and the backend store.
 */
package com.lannetia.gdd.netlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.user.UserInfoBean;
import com.lannetia.gdd.config.AppConfig;
import com.lannetia.gdd.support.UserInfoStore;
import com.lannetia.gdd.ui.activity.MainActivity;
import com.lannetia.gdd.ui.activity.SplashActivity;
import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.gdd.ui.activity.login.PolicyActivity;
import com.lannetia.gdd.ui.activity.login.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J1-J5, each from its screen against the backend replacement. */
public class NetLoginJobsTest extends NetLoginTestBase {

    @Test
    public void splashShowsTheAdWithItsCountdownThenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        // hasAd is a private field read by reflection; the wait ends once the ad has loaded.
        backend.await(() -> ReflectionHelpers.<Boolean>getField(splash, "hasAd"));
        // Every poll moves the clock 100 ms until the countdown reads "3".
        backend.await(() -> tick() && "3".equals(text(splash, R.id.tv_count_down)));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_skip).getVisibility());
        // Nothing has been started while the countdown runs.
        assertEquals(null, started(splash));
        // Ticking goes on until Login is started; at that moment the countdown still reads "1".
        backend.await(() -> tick() && LoginActivity.class.getName().equals(started(splash)));
        assertEquals("1", text(splash, R.id.tv_count_down));
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        // The spaces around the number are typed on purpose: the stored account has them trimmed.
        type(login, R.id.et_phone_number_login, " 13800000001 ");
        type(login, R.id.et_password_login, "123456");
        click(login, R.id.tv_login_button);
        backend.await(() -> MainActivity.class.getName().equals(started(login)));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        UserInfoBean user = UserInfoStore.getInstance().getUser();
        assertEquals(1, user.getId());
        assertEquals("13800000001", user.getUserAccount());
        assertEquals("华康制药有限公司", user.getChangjia());
        // Reading the private prefs field shows the user was persisted as JSON and not only kept
        // in memory.
        String json = ReflectionHelpers.<SharedPreferences>getField(UserInfoStore.getInstance(), "prefs")
                .getString("userInfoJson", "");
        assertEquals(1, new Gson().fromJson(json, UserInfoBean.class).getId());
    }

    @Test
    public void resetPasswordWithTheSmsCodeThenTheNewPasswordLogsIn() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.et_reset_password_phone_number, "13900000002");
        click(reset, R.id.tv_reset_get_code);
        backend.await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // One second after sending, the countdown text starts with "已发送(5", which covers 50 to 59
        // seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(reset, R.id.tv_reset_get_code).startsWith("已发送(5"));
        // The code is taken from the backend store's smsCodes map, keyed by phone number.
        type(reset, R.id.et_reset_pwd_code, backend.store().smsCodes.get("13900000002"));
        type(reset, R.id.et_new_pwd, "abcdef12");
        type(reset, R.id.et_confirm_new_pwd, "abcdef12");
        click(reset, R.id.tv_confirm_reset_password);
        backend.await(reset::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());

        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_number_login, "13900000002");
        // After the reset, the old password is refused with the server's message.
        type(login, R.id.et_password_login, "654321");
        click(login, R.id.tv_login_button);
        backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_password_login, "abcdef12");
        click(login, R.id.tv_login_button);
        backend.await(() -> MainActivity.class.getName().equals(started(login)));
    }

    @Test
    public void policyLinkOpensThePolicyPageShippedWithTheApp() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_policy);
        // The policy screen is started at once, so no wait is needed.
        assertEquals(PolicyActivity.class.getName(), started(login));
        WebView web = start(PolicyActivity.class).findViewById(R.id.webView);
        assertEquals("file:///android_asset/policy.html", shadowOf(web).getLastLoadedUrl());
        // read() returns -1 for an empty asset, so a value above 0 shows the page has content.
        assertTrue(RuntimeEnvironment.getApplication().getAssets().open("policy.html").read() > 0);
    }

    @Test
    public void expiredSessionLogsOutAndTheDialogOpensLogin() {
        backend.logIn(1);
        // Marking session "1" as expired makes the backend answer the next request as an expired
        // session.
        backend.store().expiredSessions.add("1");
        MainActivity main = start(MainActivity.class);
        // A one-element array lets the lambda keep the dialog it found.
        Dialog[] dialog = new Dialog[1];
        backend.await(() -> (dialog[0] = expiryDialog()) != null);
        // The user is logged out as soon as the dialog shows, before it is confirmed.
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
        withText(dialog[0].getWindow().getDecorView(), "确认").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
    }

    private static Dialog expiryDialog() {
        // Scans every shown dialog and returns the first one that is showing and contains the
        // expiry text.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && withText(d.getWindow().getDecorView(), "您的账号已在其他设备登录，请重新登录！") != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesLoginAndLogsOut() {
        backend.logIn(1);
        LoginActivity login = start(LoginActivity.class);
        // Zeroing AppConfig.timestamp and moving the clock on 3 seconds puts the first press
        // outside the two-second window, so it only shows the toast. The second press comes at
        // once, falls inside the window, finishes the screen and logs out.
        AppConfig.timestamp = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        login.onBackPressed();
        assertEquals(login.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertFalse(UserInfoStore.getInstance().isLoggedIn());
    }
}
