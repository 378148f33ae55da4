/*
 * Checks that the JPush registration id reaches jpush/register once per log-in. On the first
 * launch, a pause and resume must not register again. After logging out and back in through
 * LoginActivity, exactly one more registration must arrive, with the same id and platform
 * "android". MainActivity is paused while the log-in screen is in front and resumed after it
 * finishes, as on a device.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.choose;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Call;
import stubserver.StubServer;

/** Job 13: the device's push registration id sent to jpush/register once per login. */
@RunWith(RobolectricTestRunner.class)
public class AccountPushTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        userId = server.addUser("xiaoming", "secret123", "13800000001");
        TestSupport.logIn(server, userId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts every jpush/register request the server has received in this test.
     */
    private long registrations() {
        long n = 0;
        for (Call call : server.requests()) {
            if (call.path.equals("jpush/register")) n++;
        }
        return n;
    }

    @Test
    public void eachLogInRegistersThisInstallsIdOnce() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        // The server stores the id on the user, so the wait ends only once the first registration
        // has been handled.
        TestSupport.waitFor("the push registration", () -> id.equals(server.user(userId).pushId));
        main.pause().resume();
        // Waiting for the tab's own requests gives any extra registration time to arrive before
        // the count is checked.
        TestSupport.waitFor("the tab's requests", () -> server.lastRequest("usercenter/pointRank") != null);
        assertEquals(1, registrations());

        TabLayoutView bar = main.get().findViewById(R.id.bottom_bar);
        bar.getChildAt(3).performClick();
        TestSupport.waitFor("the Mine tab", () -> main.get().findViewById(R.id.btn_login_out) != null);
        main.get().findViewById(R.id.btn_login_out).performClick();
        choose("确认");
        TestSupport.waitFor("the logout", () -> !UserManager.getInstance().isLogin());

        // Tapping Mine while logged out starts LoginActivity, and nextStarted checks that it is
        // that screen.
        bar.getChildAt(3).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        main.pause();
        login.edittextUsername.setText("xiaoming");
        login.edittextPassword.setText("secret123");
        login.btnLogin.performClick();
        TestSupport.waitFor("the log-in", login::isFinishing);
        // The second registration is awaited only after MainActivity resumes.
        main.resume();
        TestSupport.waitFor("the second registration", () -> registrations() == 2);
        // The second registration must send the same install's id, not a new one.
        assertEquals(id, server.lastBody("jpush/register").get("id").getAsString());
        assertEquals("android", server.lastBody("jpush/register").get("platform").getAsString());
    }
}
