/*
 * Drives the app's launch in Robolectric against a fresh StubServer: the splash screen is clicked
 * through, must start MainActivity and finish, and MainActivity's fourth bottom-bar tab must send
 * a logged-out user to LoginActivity. Once the test logs a user in, the same tab must show
 * MineFragment instead. setUp starts the server before each test and tearDown stops it, so no test
 * sees another's users.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.fragment.MineFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The start: Splash leads to MainActivity, whose bottom bar switches the four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Granted on the shadow application before any activity is built, so the permission checks
        // made during setup find both permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each
     * started intent is read once. A null result means nothing new was started since the last
     * read.
     */
    private static String startedClass(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashLeadsToMainWhoseTabsAskForLoginUntilLoggedIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.check).performClick();
        splash.findViewById(R.id.btn_goRightNow).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The intent the splash started is passed to buildActivity, so MainActivity gets the same
        // extras a real launch would give it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayoutView bar = main.findViewById(R.id.bottom_bar);
        // With nobody logged in, a click on child 3 starts LoginActivity and the tab does not
        // switch.
        bar.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), startedClass(main));

        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        bar.getChildAt(3).performClick();
        // Runs the posted main-looper work, so the fragment transaction is committed before the
        // fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier LoginActivity intent was already taken off the queue, so null proves this
        // second click started nothing.
        assertNull(startedClass(main));
        Fragment mine = null;
        // If several MineFragment instances are present, the last one found is the one checked.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f;
            }
        }
        assertTrue(mine != null && mine.isVisible());
        assertTrue(((android.view.ViewGroup) bar.getChildAt(3)).getChildAt(0).isSelected());
    }
}
