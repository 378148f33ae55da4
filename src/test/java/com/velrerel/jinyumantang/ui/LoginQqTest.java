/*
 * Drives QQ login through the real LoginActivity against a local stub server, which is started
 * fresh before each test and stopped after it. The first test follows a first-time QQ login into
 * the phone-binding screen and binds a phone with the code the server issued. It then clears the
 * local user and checks that a second QQ login for the same account finishes without binding
 * again. The second test shows that without the QQ app the button only shows a toast and sends
 * nothing to the server.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.awaitStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.installApp;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;

/** Job 8: logging in with QQ, binding a phone on the first time. */
@RunWith(RobolectricTestRunner.class)
public class LoginQqTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstQqLogInBindsAPhoneAndTheSameQqAccountLaterLogsStraightIn() {
        // Marking the QQ package as installed lets the click go on to the login; without it the
        // click stops at the install prompt checked in the other test.
        installApp("com.tencent.mobileqq");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.ivQq.performClick();
        Intent toBind = awaitStarted(ThirdLoginBindMobileActivity.class);
        // The bind screen must learn which third-party type started it; a missing extra would read
        // as the default 0 and fail against the 2 this login passes.
        assertEquals(2, toBind.getIntExtra(ApiConstants.thirdTypeKey, 0));
        ThirdLoginBindMobileActivity bind = Robolectric.buildActivity(ThirdLoginBindMobileActivity.class, toBind).setup().get();
        bind.edittextUsername.setText("13900000004");
        bind.buttonVerifyCode.performClick();
        // The code is sent asynchronously, so the test polls the stub server until it has recorded
        // one for this number, then types that code in.
        TestSupport.waitFor("the code", () -> server.lastCode("13900000004") != null);
        bind.edittext.setText(server.lastCode("13900000004"));
        bind.btnConfirm.performClick();
        // The bind screen finishing is the sign that binding and the login that follows have both
        // completed.
        TestSupport.waitFor("the binding log-in", bind::isFinishing);
        User user = server.userByMobile("13900000004");
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUserId());
        assertEquals(32, user.qq.length());
        assertTrue(user.name, user.name.startsWith("QQ用户"));

        // Clearing the stored user logs out locally but keeps the server's binding, so the second
        // login can only succeed through the QQ identity bound above.
        UserManager.getInstance().clearUserInfo();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.ivQq.performClick();
        TestSupport.waitFor("the log-in", again::isFinishing);
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUserId());
        // Nothing further was started, so the already-bound account skipped the bind screen.
        assertNull(nextStarted());
    }

    @Test
    public void withoutQqInstalledTheButtonAsksToInstallIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.ivQq.performClick();
        assertEquals("请先安装：QQ", toast());
        // No thirdLogin request was recorded, so the missing app is caught before any network
        // call.
        assertNull(server.lastRequest("login/thirdLogin"));
    }
}
