/*
 * Checks the launch screen. On first launch it shows a privacy agreement that must be ticked
 * before entering the main screen, and entering clears the first-launch flag and requests the
 * latest version. For a returning user it forwards to the main screen on a timer that pressing
 * back cancels. Time is advanced by idling the main looper, so the forwarding delay is checked
 * without real waiting.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.clickLink;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** Job 1: the launch screen, its agreement and its forwarding. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
    public void firstLaunchEntersOnlyOnceTheAgreementIsTicked() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A fresh install counts as a first launch, so the agreement panel is shown.
        assertEquals(View.VISIBLE, splash.llPrivacy.getVisibility());

        splash.btnGoRightNow.performClick();
        // Without the tick, pressing the button starts nothing and leaves the screen open.
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());

        clickLink(splash.textViewExplain);
        // The link inside the explanation text opens the privacy policy in WebActivity.
        assertEquals(ApiConstants.privacyPolicyUrl, nextStarted(WebActivity.class).getStringExtra(ApiConstants.urlExtraKey));

        splash.check.performClick();
        splash.btnGoRightNow.performClick();
        nextStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
        // Entering stores that the first launch is over, so the next start skips the agreement.
        assertFalse(UserManager.getInstance().isFirstLaunch());
        // The version check runs in the background after entering, so the test polls for the
        // request.
        TestSupport.waitFor("the version request", () -> server.lastRequest("Version/getLastVersion") != null);
        assertEquals(1, server.lastBody("Version/getLastVersion").get("type").getAsInt());
    }

    @Test
    public void returningUserIsForwardedAfterTheDelayUnlessBackIsPressed() {
        UserManager.getInstance().setFirstLaunch(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.llPrivacy.getVisibility());
        // Nothing is started at 1900 ms; the next 100 ms reaches 2000 ms and forwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        nextStarted(MainActivity.class);

        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back before the delay ends cancels forwarding: even after 3000 ms nothing is started.
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(nextStarted());
    }
}
