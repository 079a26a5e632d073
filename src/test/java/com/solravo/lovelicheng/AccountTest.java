/*
 * Walks the account screens end to end under Robolectric against the AppTest server. Each test
 * opens the login screen from MainActivity's user icon, fills fields, clicks, and waits on toasts
 * and started-activity intents, then checks the config preferences for login state. Accounts that
 * some tests need beforehand come from account(), which registers through the API without any
 * screen. Each test uses its own phone number, and most end by checking the URLs the server
 * recorded.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solravo.lovelicheng.activity.BindActivityFirst;
import com.solravo.lovelicheng.activity.BindActivityTwoActivity;
import com.solravo.lovelicheng.activity.LoginActivity;
import com.solravo.lovelicheng.activity.ModifyPasswordActivity;
import com.solravo.lovelicheng.activity.RegisterActivity;
import com.solravo.lovelicheng.activity.UserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login, register, reset password and phone binding, from the home screen's user icon. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {
    /**
     * Created by the first loginScreen() of a test and reused afterwards; JUnit builds a new test
     * instance per test, so each test starts with none.
     */
    private MainActivity main;
    /**
     * Holds only the most recent openTimed() screen, and each test opens at most one.
     */
    private ActivityController<?> timed;

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    public void stopTimer() {
        if (timed != null) {
            timed.destroy();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // A one-slot array, because the lambda can only capture an effectively final local but
        // must hand the intent out.
        Intent[] intent = new Intent[1];
        // started() pops the next recorded start, so successive next() calls see successive
        // intents.
        waitFor(() -> (intent[0] = started(activity)) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    private static void toast(String text) {
        // Only the most recent toast is compared, polled until it equals the text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A screen with a code countdown: kept so its timer is stopped after the test. */
    private <T extends Activity> T openTimed(Intent intent, Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        timed = controller;
        return controller.get();
    }

    /** Sends a code from the screen and waits for the countdown to start. */
    private static String sendCode(Activity activity, String phone) {
        click(activity, R.id.tv_send_code);
        toast("验证码已发送");
        TextView send = activity.findViewById(R.id.tv_send_code);
        // A label ending in 秒 shows that the countdown has begun.
        waitFor(() -> send.getText().toString().endsWith("秒"));
        assertFalse(send.isEnabled());
        // The tests use this as the correct code for that phone.
        return server.lastCode(phone);
    }

    private LoginActivity loginScreen() {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until MainActivity has stored a non-empty version preference before the first
            // click.
            waitFor(() -> !prefs().getString("version", "").isEmpty());
        }
        click(main, R.id.iv_user);
        return open(next(main, LoginActivity.class));
    }

    private static void account(String phone, String password) {
        // Registers with an empty nickname through the API; code "1" is the success the test
        // requires.
        assertEquals("1", register(phone, password, "").getcode());
    }

    /**
     * Login state is three preference entries: isLogin true, a non-empty token, and the phone as
     * username.
     */
    private static void assertLoggedIn(String phone) {
        assertTrue(prefs().getBoolean("isLogin", false));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertEquals(phone, prefs().getString("username", ""));
    }

    /** Passwords, codes and sign-in tokens go in request bodies, never in URLs that proxies and server logs keep. */
    private static void assertNoSecretInUrls() {
        for (String url : server.urls()) {
            // A secret name must follow ? or &, so ?password=x fails but ?mypassword=x passes; the
            // URL doubles as the failure message.
            assertFalse(url, url.matches(".*[?&](password|verification_code|access_token)=.*"));
        }
    }

    @Test
    public void registerWithTheIssuedCodeLogsIn() {
        String phone = "13770000001";
        LoginActivity login = loginScreen();
        click(login, R.id.tv_to_register);
        RegisterActivity register = openTimed(next(login, RegisterActivity.class), RegisterActivity.class);
        type(register, R.id.et_username, phone);
        String code = sendCode(register, phone);
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_nickname, "注册者");
        // Picks a code that is sure to differ from the issued one: 000000, or 111111 if 000000 was
        // issued.
        type(register, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(register, R.id.tv_register);
        toast("验证码错误");
        // A rejected code leaves the screen open and nobody logged in.
        assertFalse(register.isFinishing());
        assertFalse(prefs().getBoolean("isLogin", false));

        type(register, R.id.et_code, code);
        click(register, R.id.tv_register);
        waitFor(register::isFinishing);
        assertLoggedIn(phone);
        assertEquals("注册者", prefs().getString("nickname", ""));
        // Once logged in, the user icon must open UserActivity instead of LoginActivity.
        click(main, R.id.iv_user);
        next(main, UserActivity.class);
        assertNoSecretInUrls();
    }

    @Test
    public void loginWithNameAndPassword() {
        String phone = "13770000002";
        account(phone, "right1");
        LoginActivity login = loginScreen();
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.tv_login);
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("isLogin", false));

        type(login, R.id.et_password, "right1");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertLoggedIn(phone);
        // Although it was registered with an empty nickname, the account must end up with 用户 plus
        // the phone's last four digits.
        assertEquals("用户0002", prefs().getString("nickname", ""));
        assertNoSecretInUrls();
    }

    @Test
    public void resetPasswordThenLoginWithTheNewOne() {
        String phone = "13770000003";
        account(phone, "old123");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget_password);
        ModifyPasswordActivity modify = openTimed(next(login, ModifyPasswordActivity.class), ModifyPasswordActivity.class);
        type(modify, R.id.et_username, phone);
        String code = sendCode(modify, phone);
        type(modify, R.id.et_code, code);
        type(modify, R.id.et_password, "new123");
        click(modify, R.id.tv_submit);
        toast("密码重置成功");
        // Finishing returns to the login screen opened earlier, which the next lines reuse.
        waitFor(modify::isFinishing);

        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "new123");
        click(login, R.id.tv_login);
        waitFor(login::isFinishing);
        assertLoggedIn(phone);
        assertNoSecretInUrls();
    }

    @Test
    public void qqLoginOfAnUnboundAccountRegistersAndBindsAPhone() {
        String phone = "13770000004";
        LoginActivity login = loginScreen();
        click(login, R.id.tv_qq_login);
        Intent intent = next(login, BindActivityFirst.class);
        // The login screen closes as soon as it hands off to binding.
        assertTrue(login.isFinishing());
        assertEquals("qq", intent.getStringExtra("type"));
        // The openid, token and nickname that the QQ login produced must ride along in the intent.
        assertEquals("standin-QZone", intent.getStringExtra("openid"));
        assertEquals("standin-token-QZone", intent.getStringExtra("access_token"));
        assertEquals("standin QZone user", intent.getStringExtra("nickname"));

        BindActivityFirst first = open(intent);
        type(first, R.id.et_username, phone);
        click(first, R.id.tv_register);
        BindActivityTwoActivity two = openTimed(next(first, BindActivityTwoActivity.class), BindActivityTwoActivity.class);
        String code = sendCode(two, phone);
        type(two, R.id.et_code, code);
        type(two, R.id.et_password, "qq1234");
        click(two, R.id.tv_register);
        toast("绑定成功");
        waitFor(two::isFinishing);
        assertLoggedIn(phone);
        assertEquals("standin QZone user", prefs().getString("qqNickname", ""));

        // Clearing the preferences logs out locally before a second QQ login.
        prefs().edit().clear().commit();
        LoginActivity again = loginScreen();
        click(again, R.id.tv_qq_login);
        waitFor(again::isFinishing);
        // A bound QQ account logs straight in: the screen finishes without starting any activity.
        assertNull(started(again));
        assertLoggedIn(phone);
        assertEquals("standin QZone user", prefs().getString("qqNickname", ""));
        assertNoSecretInUrls();
    }

    @Test
    public void wxLoginWithARegisteredPhoneGoesToLoginWithThePhone() {
        String phone = "13770000005";
        account(phone, "wx1234");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_wx_login);
        Intent intent = next(login, BindActivityFirst.class);
        assertEquals("wx", intent.getStringExtra("type"));
        BindActivityFirst first = open(intent);
        type(first, R.id.et_username, phone);
        click(first, R.id.tv_register);

        // A phone that already has an account sends the user to LoginActivity with the phone
        // filled in, instead of to the code step.
        LoginActivity back = open(next(first, LoginActivity.class));
        assertEquals(phone, ((EditText) back.findViewById(R.id.et_username)).getText().toString());
        type(back, R.id.et_password, "wx1234");
        click(back, R.id.tv_login);
        waitFor(back::isFinishing);
        assertLoggedIn(phone);
    }
}
