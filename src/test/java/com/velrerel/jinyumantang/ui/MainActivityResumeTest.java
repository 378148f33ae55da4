/*
 * Checks what MainActivity does each time it resumes. It asks the stub server for content waiting
 * on the logged-in user's role and shows a pending-review alert, registers for push, and compares
 * the app version with the server's latest. Which user is logged in through TestSupport before the
 * activity is built decides the role-based requests. Because a resume repeats the checks, a login
 * made while the activity was paused is picked up on the next resume. Dialogs are found through
 * MineKit, which skips loading spinners, and texts through CircleKit.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MineRoutes;
import stubserver.StubServer;

/** What MainActivity does on resume: the pending-review alert and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityResumeTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a one-property JSON object, used here as the payload of added content.
     */
    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    @Test
    public void pendingReviewAlertShowsTheCountAndOpensTheListOrTheFirstItem() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        // The review role makes the resume check ask for content waiting for review.
        server.user(id).roles.add(MineRoutes.ROLE_REVIEW);
        JsonObject poster = item("name", "春季海报");
        poster.addProperty("url", "https://ext.service.example/spring");
        // The carousel's id is kept to compare with the contentId extra the alert puts on the
        // details screen.
        int carousel = server.mine().addContent("carousel", poster).id;
        server.mine().addContent("quiz", item("title", "安全知识"));
        TestSupport.logIn(server, id);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog alert = MineKit.waitForDialog("the alert");
        // Two items were added, so the title shows a count of 2, and the body names the carousel
        // poster added first.
        assertNotNull(CircleKit.withText(alert.getWindow().getDecorView(), "待审核提醒(2)"));
        assertNotNull(CircleKit.withText(alert.getWindow().getDecorView(), "春季海报"));
        MineKit.click(alert, "查看详情");
        // The details button opens the first item: an ExternalUrlActivity with type review, the
        // content type, its id and its url, compared as one string.
        Intent details = MineKit.started(main);
        assertEquals(ExternalUrlActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("review carousel " + carousel + " https://ext.service.example/spring", details.getStringExtra("type") + " "
                + details.getStringExtra("contentType") + " " + details.getIntExtra("contentId", 0) + " " + details.getStringExtra("courseExternalUrl"));

        // Pausing and resuming runs the check again, which is how the alert appears a second time.
        controller.pause().resume();
        MineKit.click(MineKit.waitForDialog("the alert again"), "查看更多");
        Intent more = MineKit.started(main);
        assertEquals(CommonListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("commonType", -1));
    }

    @Test
    public void aLoginMadeWhileTheScreenWasAwayGetsItsAlertAndPushRegistration() {
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the first user's push registration makes sure the first resume's checks have
        // finished before the pause. Whatever follows the second login then comes only from the
        // next resume.
        TestSupport.waitFor("the first login's checks", () -> server.lastRequest("jpush/register") != null);
        controller.pause();
        int second = server.addUser("xiaohong", "secret456", "13900000002");
        server.user(second).roles.add(MineRoutes.ROLE_REVIEW);
        server.mine().addContent("quiz", item("title", "安全知识"));
        TestSupport.logIn(server, second);
        // This resume finds the new login and runs the checks for the second user, who has one
        // quiz waiting.
        controller.resume();
        Dialog alert = MineKit.waitForDialog("the second login's alert");
        assertNotNull(CircleKit.withText(alert.getWindow().getDecorView(), "待审核提醒(1)"));
        TestSupport.waitFor("the second login's push registration", () -> !server.user(second).pushId.isEmpty());
    }

    @Test
    public void aNewerVersionOnTheServerOffersItsDownload() {
        // The server reports version 2 with its download link, and the resume check answers with
        // the update dialog.
        server.setVersion(2, "https://download.service.example/app-2.apk");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) MineKit.waitForDialog("the update dialog");
        // The positive button starts a VIEW intent for the download link; idling lets the click's
        // work finish before the started activity is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = MineKit.started(main);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.service.example/app-2.apk", download.getDataString());
    }

    @Test
    public void upToDateAndNothingWaitingForTheFirstRoleShowNoDialog() {
        // The user holds both roles, with ROLE_APPROVE added first.
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        server.user(id).roles.add(MineRoutes.ROLE_APPROVE);
        server.user(id).roles.add(MineRoutes.ROLE_REVIEW);
        // A plan at stage 1 gives the approval list something to return, so a request for it would
        // have an effect.
        server.mine().addContent("plan", item("name", "植树活动")).stage = 1;
        TestSupport.logIn(server, id);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The wait covers both requests and the loading spinner going away, so any dialog their
        // answers would open has had its chance before the check below.
        TestSupport.waitFor("the checks", () -> server.lastRequest("review/listWaitingReview") != null
                && server.lastRequest("Version/getLastVersion") != null && !CircleKit.loadingShown());
        shadowOf(Looper.getMainLooper()).idle();
        // A reviewer is asked about reviews only, even when approvals are waiting.
        assertNull(server.lastRequest("review/listWaitingApprove"));
        // Only loading spinners may still be showing; any other showing dialog would mean an alert
        // or update offer appeared.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog instanceof LoadingDialog || !dialog.isShowing());
        }
    }
}
