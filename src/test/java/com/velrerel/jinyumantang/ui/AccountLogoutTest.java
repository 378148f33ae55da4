/*
 * Checks the Mine tab's log-out dialog. Cancelling keeps the user logged in. Confirming sends
 * login/logout to the server, clears the stored user, hides the points header and switches the bar
 * back to tab 0. setUp logs the user in before MainActivity is built, so the screen starts in its
 * logged-in state.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.fragment.MineFragment;
import com.velrerel.jinyumantang.ui.fragment.StudyFragment;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 12: logging out from the Mine tab's dialog. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // logIn stores the user directly, so the activity built in the test starts logged in
        // without a log-in screen.
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Finds a tab's fragment by class among those the activity's manager holds. It returns null
     * when none matches, which would make the waits below throw.
     */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void confirmedLogoutClearsTheUserHidesThePointsHeaderAndShowsTabZero() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayoutView bar = main.findViewById(R.id.bottom_bar);
        View points = main.findViewById(R.id.tv_integral);
        // The points header starts visible because a user is already logged in; the logout must
        // turn it GONE.
        assertEquals(View.VISIBLE, points.getVisibility());
        bar.getChildAt(3).performClick();
        // The Mine tab's view is created asynchronously, so the test waits for the log-out button
        // to exist before tapping it.
        TestSupport.waitFor("the Mine tab", () -> main.findViewById(R.id.btn_login_out) != null);

        main.findViewById(R.id.btn_login_out).performClick();
        // 取消 (cancel) must leave the user logged in, which is checked before the same button is
        // tapped again.
        choose("取消");
        assertTrue(UserManager.getInstance().isLogin());
        main.findViewById(R.id.btn_login_out).performClick();
        choose("确认");
        TestSupport.waitFor("the logout", () -> !UserManager.getInstance().isLogin());
        // The logout must reach the server, not just clear local state.
        assertNotNull(server.lastRequest("login/logout"));
        assertEquals(View.GONE, points.getVisibility());
        // Switching back to tab 0 is awaited as the Mine fragment becoming hidden, then checked on
        // the Study fragment and the bar.
        TestSupport.waitFor("tab 0", () -> tab(main, MineFragment.class).isHidden());
        assertFalse(tab(main, StudyFragment.class).isHidden());
        assertTrue(bar.getChildAt(0).isSelected());
    }
}
