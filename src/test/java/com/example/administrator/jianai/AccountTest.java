/*
 * Robolectric tests that drive the account flows through the real activities against the test
 * server. They cover the profile screen before and after login, the tap guard, login input checks,
 * registration with SMS codes and their countdown, password reset, and the saved user being read
 * back by a new App. SMS codes are recovered from the server's console output, which is teed in a
 * @Before and restored in an @After. Screens advance by taking the intent an activity started and
 * building the activity it names.
 */
package com.example.administrator.jianai;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.jianai.Activity.DownloadMallActivity;
import com.example.administrator.jianai.Activity.ForgetPasswordActivity;
import com.example.administrator.jianai.Activity.HomeActivity;
import com.example.administrator.jianai.Activity.LoginActivity;
import com.example.administrator.jianai.Activity.MainActivity;
import com.example.administrator.jianai.Activity.RegisterActivity;
import com.example.administrator.jianai.Activity.WelcomeActivity;
import com.example.administrator.jianai.Application.App;
import com.example.administrator.jianai.Entity.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Profile screen, log in, register, reset password, the saved user. */
public class AccountTest extends AppTestBase {
    /**
     * Holds every byte printed to System.out during one test, so lastSmsTo can search the whole
     * history.
     */
    private final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    /**
     * The previous System.out, kept so the tee can still echo to the console and restoreOut can
     * put it back.
     */
    private PrintStream stdout;
    /**
     * Set by home(); backHome cycles this same profile instance through its lifecycle.
     */
    private ActivityController<HomeActivity> homeScreen;

    /** The stand-in server prints each SMS it sends to stdout: keep a copy to read the codes from. */
    @Before
    public void readSms() {
        stdout = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                // Each byte goes both to the console and into serverOut; synchronized keeps the
                // two copies in the same order when several threads print.
                stdout.write(b);
                serverOut.write(b);
            }
        }, true));
    }

    @After
    public void restoreOut() {
        // Without this, the next test's @Before would capture this tee as its stdout and wrap it
        // again.
        System.setOut(stdout);
    }

    private String lastSmsTo(String phone) {
        // Matches "[SMS] to <phone>: <four digits>", with the phone inserted into the pattern as
        // plain digits.
        Matcher m = Pattern.compile("\\[SMS\\] to " + phone + ": (\\d{4})").matcher(serverOut.toString());
        // The loop keeps the last match, so after a resend the newest code wins; null means no
        // code was sent to that phone.
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    private String waitForSms(String phone, String previous) {
        // Waits for a code to the phone that differs from previous; passing null accepts the first
        // code sent.
        waitFor(() -> lastSmsTo(phone) != null && !lastSmsTo(phone).equals(previous));
        return lastSmsTo(phone);
    }

    /** The profile screen as the launcher opens it. */
    private HomeActivity home() {
        // Starts from the welcome screen; idling three seconds of main-looper time lets a delayed
        // start posted within that window run.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent intent = nextStarted(welcome);
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the welcome screen's own intent, so any extras it carries reach the profile
        // screen.
        homeScreen = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        return homeScreen.get();
    }

    /** Back on the profile screen when the screen above it closes. */
    private HomeActivity backHome() {
        // Replays the callbacks a screen gets when the one above it finishes, so whatever the
        // profile does on restart and resume runs.
        return homeScreen.pause().stop().restart().start().resume().get();
    }

    private static void type(Activity a, int id, String text) {
        EditText edit = a.findViewById(id);
        // Focus comes first, as when a user types into the field.
        edit.requestFocus();
        edit.setText(text);
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static App app() {
        // The Robolectric application is the app's App class, so the cast reaches its login state
        // and saved user.
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Logged out the profile offers login and register; logged in it shows the fetched person; rows route. */
    @Test
    public void profileShowsLoginThenFetchedPersonAndRoutesRows() {
        HomeActivity home = home();
        // The logged-in and logged-out layouts swap with login state.
        assertTrue(shown(home, R.id.logged_out_layout));
        assertFalse(shown(home, R.id.logged_in_layout));
        // The login and register labels must appear in that order among the visible texts.
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("登录\n注册"));

        click(home, R.id.btn_login);
        LoginActivity login = open(nextStarted(home));
        logIn(login, "13800000001", "123456");
        // The login screen finishes itself on success, which this wait detects.
        waitFor(login::isFinishing);

        backHome();
        // The name fills in only after the person record arrives from the server, so the test
        // waits for non-empty text before asserting.
        waitFor(() -> ((TextView) home.findViewById(R.id.txt_name)).getText().length() > 0);
        assertTrue(shown(home, R.id.logged_in_layout));
        assertFalse(shown(home, R.id.logged_out_layout));
        assertEquals(R.mipmap.female_icon, drawableId(home.findViewById(R.id.img_gender)));
        assertEquals("王小美", ((TextView) home.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("手机：13800000001", ((TextView) home.findViewById(R.id.txt_phone)).getText().toString());
        assertEquals("王小美", app().getUserEntity().getPersonEntity().getReal_name());

        // Each pair is a row id and the Num extra that MainActivity must receive for it.
        int[][] rows = {{R.id.txt_appointment, 1}, {R.id.txt_coupon, 3}, {R.id.layout_info, 5}};
        for (int[] row : rows) {
            HomeActivity fresh = Robolectric.buildActivity(HomeActivity.class).setup().get(); // its tap guard starts anew
            click(fresh, row[0]);
            Intent main = nextStarted(fresh);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(row[1], main.getIntExtra("Num", -1));
        }
        click(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.txt_partner);
        Intent partner = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(DownloadMallActivity.class.getName(), partner.getComponent().getClassName());
    }

    /** Profile rows: a second tap within two seconds is ignored, the next one after them passes. */
    @Test
    public void secondTapWithinTwoSecondsIsIgnored() throws Exception {
        HomeActivity home = home();
        click(home, R.id.btn_register);
        // The register tap passes because it is the first tap on this screen.
        assertEquals(RegisterActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.btn_login);
        // Register and login share one guard, so this login tap, right after register, starts
        // nothing.
        assertNull(nextStarted(home));
        Thread.sleep(2000); // the guard reads the wall clock
        click(home, R.id.btn_login);
        // Once two seconds have passed the same tap goes through.
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Log in: submit only for a valid phone and a password; wrong password toast; success saves. */
    @Test
    public void loginChecksInputRejectsWrongPasswordAndSavesUser() {
        HomeActivity home = home();
        click(home, R.id.btn_login);
        LoginActivity login = open(nextStarted(home));

        type(login, R.id.edit_pwd, "123456");
        // 12800000001 fails the 1[3-9] prefix, so submit stays hidden even with a password typed.
        type(login, R.id.edit_username, "12800000001");
        assertFalse(shown(login, R.id.img_submit));
        type(login, R.id.edit_username, "19900000001");
        // 19900000001 is valid and a password is present, so submit shows.
        assertTrue(shown(login, R.id.img_submit));
        type(login, R.id.edit_pwd, "");
        // Clearing the password hides submit again.
        assertFalse(shown(login, R.id.img_submit));
        click(login, R.id.txt_submit); // hidden submit: nothing is sent
        // No toast has been shown yet, which shows the hidden submit sent nothing.
        assertNull(ShadowToast.getLatestToast());

        logIn(login, "13800000001", "wrong1");
        // The error toast comes back from the server, hence the wait rather than a direct assert.
        waitFor(() -> toast().contains("手机号或密码错误"));
        // A refused login keeps the screen open and the app logged out.
        assertFalse(login.isFinishing());
        assertFalse(app().isLoggedIn());

        type(login, R.id.edit_pwd, "123456");
        click(login, R.id.txt_submit);
        waitFor(login::isFinishing);
        UserEntity user = app().getUserEntity();
        assertTrue(app().isLoggedIn());
        assertEquals("1", user.getId());
        assertEquals("13800000001", user.getPhone());
        // This account has no store or hairdresser link, unlike 13900000002 in
        // savedUserSurvivesRestart.
        assertFalse(app().hasStoreAndHairdresser());
    }

    /** Register: a code by SMS with its countdown, a wrong code refused, the right one registers and saves the user. */
    @Test
    public void registerWithSentCodeSavesNewUser() {
        HomeActivity home = home();
        click(home, R.id.btn_register);
        RegisterActivity reg = open(nextStarted(home));
        TextView send = reg.findViewById(R.id.send_code_button);
        type(reg, R.id.register_phone_edit_text, "1370000000");
        // Ten digits keep send disabled; the eleventh digit enables it.
        assertFalse(send.isClickable());
        type(reg, R.id.register_phone_edit_text, "13700000009");
        assertTrue(send.isClickable());
        send.performClick();
        String code = waitForSms("13700000009", null);
        // One second of main-looper time ticks the 60-second countdown down once, to 59.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重发", send.getText().toString());
        // The phone field stays locked during the countdown, which keeps the code tied to the
        // number it went to.
        assertFalse(reg.findViewById(R.id.register_phone_edit_text).isEnabled());

        type(reg, R.id.register_password_edit_text, "pw7777");
        // Picks a code sure to differ from the real one: 0000, or 1111 when the real code is 0000.
        type(reg, R.id.register_captcha_edit_text, code.equals("0000") ? "1111" : "0000");
        assertTrue(shown(reg, R.id.login_next_image));
        click(reg, R.id.login_next_button);
        // The wrong code is refused without waiting, while the right one below needs a server
        // round trip.
        assertTrue(toast().contains("验证码不正确"));

        type(reg, R.id.register_captcha_edit_text, code);
        click(reg, R.id.login_next_button);
        waitFor(reg::isFinishing);
        assertTrue(toast().contains("注册成功"));
        assertTrue(app().isLoggedIn());
        assertEquals("13700000009", app().getUserEntity().getPhone());
        assertEquals("13700000009", app().getUserEntity().getRegisterInfoEntity().getMobile_phone());
    }

    /** Register: the countdown re-enables resend after 60 s; the code must match the phone it went to. */
    @Test
    public void countdownReenablesResendAndCodeMustMatchItsPhone() {
        HomeActivity home = home();
        click(home, R.id.btn_register);
        RegisterActivity reg = open(nextStarted(home));
        TextView send = reg.findViewById(R.id.send_code_button);
        type(reg, R.id.register_phone_edit_text, "13800000001");
        send.performClick();
        String code = waitForSms("13800000001", null);
        assertFalse(send.isClickable());
        // 58 of the 60 seconds leave 2 on the counter, and resend stays disabled.
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertEquals("2秒后重发", send.getText().toString());
        assertFalse(send.isClickable());
        // The last two seconds end the countdown, which restores resend and unlocks the phone
        // field.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isClickable());
        assertTrue(reg.findViewById(R.id.register_phone_edit_text).isEnabled());

        type(reg, R.id.register_phone_edit_text, "13700000008");
        type(reg, R.id.register_password_edit_text, "pw8888");
        type(reg, R.id.register_captcha_edit_text, code);
        click(reg, R.id.login_next_button);
        // The code went to 13800000001, so the same code entered with 13700000008 is refused.
        assertTrue(toast().contains("验证码不正确"));
        assertFalse(reg.isFinishing());

        type(reg, R.id.register_phone_edit_text, "13800000001");
        click(reg, R.id.login_next_button);
        waitFor(reg::isFinishing);
        // With the right phone the code passes, but the number already has an account, so the
        // screen closes and opens login without logging in.
        assertTrue(toast().contains("该手机号已注册"));
        assertTrue(open(nextStarted(reg)) instanceof LoginActivity);
        assertFalse(app().isLoggedIn());
    }

    /** Reset password: from login, send a code, reset the password; the screen closes and the new password logs in. */
    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        HomeActivity home = home();
        click(home, R.id.btn_login);
        LoginActivity login = open(nextStarted(home));
        click(login, R.id.txt_forgetpwd);
        ForgetPasswordActivity forget = open(nextStarted(login));
        type(forget, R.id.forget_psw_phone_num, "13800000001");
        click(forget, R.id.send_code);
        String code = waitForSms("13800000001", null);
        // The send confirmation is also a toast, so the test waits for it before typing the rest.
        waitFor(() -> toast().contains("验证码已发送至您的手机"));
        type(forget, R.id.forget_psw_new_psw, "newpw1");
        type(forget, R.id.forget_psw_code, code);
        click(forget, R.id.next);
        waitFor(forget::isFinishing);
        assertTrue(toast().contains("密码重置成功"));

        // The login screen is still open under the reset screen; the old password now fails, which
        // proves the reset reached the server.
        logIn(login, "13800000001", "123456");
        waitFor(() -> toast().contains("手机号或密码错误"));
        type(login, R.id.edit_pwd, "newpw1");
        // The same screen then accepts the new password.
        click(login, R.id.txt_submit);
        waitFor(login::isFinishing);
        assertTrue(app().isLoggedIn());
    }

    /** The logged-in hairdresser with person and login parts is read back by a new App after a restart. */
    @Test
    public void savedUserSurvivesRestart() {
        HomeActivity home = home();
        click(home, R.id.btn_login);
        LoginActivity login = open(nextStarted(home));
        logIn(login, "13900000002", "654321");
        waitFor(login::isFinishing);
        backHome();
        waitFor(() -> ((TextView) home.findViewById(R.id.txt_name)).getText().length() > 0);
        // This account, unlike 13800000001, has a store and hairdresser link, so the restart check
        // covers the login part too.
        assertTrue(app().hasStoreAndHairdresser());

        // A second App built by hand on the same base context, then given onCreate, simulates a
        // process restart that reads back what the first saved.
        App restarted = new App();
        // attachBaseContext is protected in ContextWrapper, so reflection calls it.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, app().getBaseContext()));
        restarted.onCreate();
        assertTrue(restarted.isLoggedIn());
        assertTrue(restarted.hasStoreAndHairdresser());
        UserEntity user = restarted.getUserEntity();
        assertEquals("2", user.getId());
        assertEquals("13900000002", user.getPhone());
        // The hairdresser id comes from the saved login part and the name from the saved person
        // part, so both parts must survive.
        assertEquals("1", user.getLoginInfoEntity().getHairdresser_id());
        assertEquals("托尼", user.getPersonEntity().getReal_name());
    }
}
