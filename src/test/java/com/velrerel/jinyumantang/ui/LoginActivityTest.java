/*
 * Checks LoginActivity against a StubServer with one user. The first test opens the login screen
 * from MainActivity's fourth tab and stops MainActivity, as it would be behind the login screen.
 * It then checks that a password login closes the login screen, saves the user id and updates
 * MainActivity even while it is stopped. The second test switches between the two login modes and
 * runs the 120-second code countdown on the looper clock, then logs in by SMS. The third shows
 * that each missing field, and a wrong password, produces its own message.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

/** Jobs 2 and 3: logging in with name and password, and with phone and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        userId = server.addUser("xiaoming", "secret123", "13800000001");
        // A display name is set so that the Mine tab has a known name to show after the login.
        server.user(userId).name = "小明";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void passwordLogInSavesTheUserTellsTheTabsAndCloses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayoutView bar = main.get().findViewById(R.id.bottom_bar);
        bar.getChildAt(3).performClick();
        // The login screen is built from the intent the tab click started, as a real launch would
        // do.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        // Stopping MainActivity here means the updates checked below must reach it while it is in
        // the background.
        main.pause().stop();

        login.edittextUsername.setText("xiaoming");
        login.edittextPassword.setText("secret123");
        login.btnLogin.performClick();
        TestSupport.waitFor("the log-in", login::isFinishing);
        assertEquals(String.valueOf(userId), UserManager.getInstance().getUserId());
        // The change is visible on MainActivity while it is still stopped, before it is resumed.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_integral).getVisibility());

        // Back in the foreground, another click on the tab shows the Mine tab, and its name view
        // is polled because the profile loads asynchronously.
        main.restart().start().resume();
        bar.getChildAt(3).performClick();
        TestSupport.waitFor("the name on the Mine tab", () -> {
            TextView name = main.get().findViewById(R.id.tv_edit);
            return name != null && "小明".equals(name.getText().toString());
        });
    }

    @Test
    public void smsLogInSwitchesModesCountsDownAndLogsIn() {
        LoginActivity login = open();
        login.quickLogin.performClick();
        assertEquals(View.VISIBLE, login.llQuickLogin.getVisibility());
        login.passwordLogin.performClick();
        assertEquals(View.VISIBLE, login.llAccountLogin.getVisibility());
        assertEquals(View.GONE, login.llQuickLogin.getVisibility());
        login.quickLogin.performClick();

        login.edittextPhoneNo.setText("13800000001");
        login.buttonVerifyCode.performClick();
        TestSupport.waitFor("the countdown", () -> "120s".equals(login.buttonVerifyCode.getText().toString()));
        // A second tap during the countdown is refused with a toast and sends no request.
        login.buttonVerifyCode.performClick();
        assertEquals(login.getString(R.string.verify_countdown_running), toast());
        // Advancing the looper clock by 121 seconds runs the whole 120-second countdown, and the
        // button gets its original text back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(login.getString(R.string.get_verification_code), login.buttonVerifyCode.getText().toString());

        // The stub server kept the code it sent to this number, so the login uses that exact code.
        login.edittext.setText(server.lastCode("13800000001"));
        login.btnLogin.performClick();
        TestSupport.waitFor("the log-in", login::isFinishing);
        assertEquals(String.valueOf(userId), UserManager.getInstance().getUserId());
    }

    @Test
    public void missingInputAndAWrongPasswordShowTheirMessages() {
        LoginActivity login = open();
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.toast_username_null), toast());
        login.edittextUsername.setText("xiaoming");
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.hint_input_password), toast());
        login.edittextPassword.setText("wrong1");
        login.btnLogin.performClick();
        // Both fields are filled, so the request goes out and the toast shows the server's refusal
        // message, not a local one.
        TestSupport.waitFor("the server's answer", () -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        login.quickLogin.performClick();
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.toast_phone_null), toast());
        login.buttonVerifyCode.performClick();
        assertEquals(login.getString(R.string.err_input_phone), toast());
        login.edittextPhoneNo.setText("13800000001");
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.login_verify_code_hint), toast());
        // Every refusal in SMS mode happened before any request, so the server never saw an SMS
        // login.
        assertTrue(server.lastRequest("login/mobileLogin") == null);
    }
}
