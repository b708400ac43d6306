/*
 * Checks the rules the log-in jobs depend on, on the same logged-out setup: what a failed ad
 * request does, which form checks run before any request is sent, how server errors surface as
 * toasts, and how long the SMS button counts down. Asserting that nothing was started or finished
 * shows the flow stops at each refusal. The reset-form test also checks that the backend received
 * no SMS request.
 */
package com.lannetia.gdd.netlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannetia.gdd.R;
import com.lannetia.gdd.ui.activity.SplashActivity;
import com.lannetia.gdd.ui.activity.login.LoginActivity;
import com.lannetia.gdd.ui.activity.login.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules the log-in jobs rest on: answers' codes, the forms' checks, the countdown. */
public class NetLoginRulesTest extends NetLoginTestBase {

    @Test
    public void failedAdRequestGoesOnAtOnce() {
        // With the server down, the splash moves to Login at once with the network toast, and no
        // countdown ticks are needed.
        backend.server.stop();
        SplashActivity splash = start(SplashActivity.class);
        backend.await(() -> LoginActivity.class.getName().equals(started(splash)));
        assertEquals("网络请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        LoginActivity login = start(LoginActivity.class);
        // The checks run in order, account first and then password. No request is made, so each
        // toast is there without waiting.
        click(login, R.id.tv_login_button);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_number_login, "13800000001");
        click(login, R.id.tv_login_button);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone_number_login, "13800000001");
        type(login, R.id.et_password_login, "000000");
        click(login, R.id.tv_login_button);
        backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void resetFormChecksPhoneSpacesAndMatchingPasswords() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        // A ten-digit number is refused locally, so no code is requested; the empty smsCodes map
        // at the end confirms it.
        type(reset, R.id.et_reset_password_phone_number, "1390000000");
        click(reset, R.id.tv_reset_get_code);
        type(reset, R.id.et_reset_password_phone_number, "139 00000002");
        // The field drops the typed space, leaving eleven digits.
        assertEquals("13900000002", text(reset, R.id.et_reset_password_phone_number));
        type(reset, R.id.et_reset_pwd_code, "123456");
        type(reset, R.id.et_new_pwd, "abcdef12");
        // The confirmation differs in its last character, so the form refuses before sending and
        // the screen stays open.
        type(reset, R.id.et_confirm_new_pwd, "abcdef13");
        click(reset, R.id.tv_confirm_reset_password);
        assertEquals(reset.getString(R.string.passwords_differ), ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        assertEquals(0, backend.store().smsCodes.size());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndThePasswordKept() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.et_reset_password_phone_number, "13800000001");
        click(reset, R.id.tv_reset_get_code);
        backend.await(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code is picked so that it always differs from the one sent: if the sent code
        // is 000000 the test uses 111111, otherwise 000000.
        String wrong = backend.store().smsCodes.get("13800000001").equals("000000") ? "111111" : "000000";
        type(reset, R.id.et_reset_pwd_code, wrong);
        type(reset, R.id.et_new_pwd, "abcdef12");
        type(reset, R.id.et_confirm_new_pwd, "abcdef12");
        click(reset, R.id.tv_confirm_reset_password);
        backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        // The seed password of user 1 is unchanged after the refusal.
        assertEquals("123456", backend.store().find("users", "id", "1").get("password").getAsString());
    }

    @Test
    public void smsCountdownEndsAfterSixtySeconds() {
        ResetPasswordActivity reset = start(ResetPasswordActivity.class);
        type(reset, R.id.et_reset_password_phone_number, "13800000001");
        click(reset, R.id.tv_reset_get_code);
        backend.await(() -> text(reset, R.id.tv_reset_get_code).startsWith("已发送("));
        // The countdown starts at 60. After 59 seconds it reads "(1)", and after 2 more, 61 in
        // all, it has ended and offers the retry text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("已发送(1)", text(reset, R.id.tv_reset_get_code));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重新获取", text(reset, R.id.tv_reset_get_code));
    }
}
