/*
 * Checks the admin's post review screen against a StubServer. The first test seeds 21 waiting
 * posts, so the list holds a page of 20 and fetches one more on scroll. It opens the screen from
 * the Mine tab, then passes one post and rejects another with a reason, and after each action the
 * list reloads from page 1. The second test starts with an empty queue and shows that a refresh
 * followed by a scroll still pages. The third makes the first request for reasons fail and checks
 * that choosing reject asks for them again.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.previewlibrary.GPreviewActivity;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.CircleRoutes;
import stubserver.Reply;
import stubserver.StubServer;

/** Post review, from the Mine tab of an admin: pending posts paged, passed or rejected with a reason. */
@RunWith(RobolectricTestRunner.class)
public class CircleReviewTest {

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
    public void pendingPostsArePassedOrRejectedWithAReason() {
        int admin = server.addUser("admin", "secret123", "13800000001");
        // Only an admin's Mine tab shows the review entry, which the test checks is visible.
        server.user(admin).isAdmin = 1;
        int author = server.addUser("xiaohong", "secret123", "13800000002");
        // 21 waiting posts fill a page of 20 and leave one for page 2.
        for (int i = 1; i <= 21; i++) server.circle().addPost(author, "待审" + i, CircleRoutes.WAITING);
        CircleRoutes.Post first = server.circle().posts().get(0);
        CircleRoutes.Post second = server.circle().posts().get(1);
        // The first post gets a video and the second an image, so that both kinds of preview can
        // be opened.
        first.videoUrl = server.circle().store("v.mp4", "video/mp4", new byte[]{1});
        second.images.add(server.circle().store("a.png", "image/png", CircleKit.PNG));
        TestSupport.logIn(server, admin);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayoutView) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View entry = main.findViewById(R.id.rl_circle_review);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleReviewActivity.class.getName(), intent.getComponent().getClassName());

        CircleReviewActivity review = Robolectric.buildActivity(CircleReviewActivity.class, intent).setup().get();
        // Four reasons are what the server returns by default. Both the posts and the reasons load
        // asynchronously, so both are polled.
        TestSupport.waitFor("the first page and the reasons", () -> review.circleItems.size() == 20 && review.rejectReasons.size() == 4);
        CircleKit.scrollToEnd(review.rvCircleReview);
        TestSupport.waitFor("page 2", () -> review.circleItems.size() == 21);

        CircleKit.row(review.rvCircleReview, 0).findViewById(R.id.video_container).performClick();
        // The video click starts an activity whose "url" extra is the stored video address.
        assertEquals(first.videoUrl, shadowOf(review).getNextStartedActivity().getStringExtra("url"));
        ((ViewGroup) CircleKit.row(review.rvCircleReview, 1).findViewById(R.id.image_grid)).getChildAt(0).performClick();
        assertEquals(GPreviewActivity.class.getName(), shadowOf(review).getNextStartedActivity().getComponent().getClassName());

        CircleKit.row(review.rvCircleReview, 0).findViewById(R.id.reply_button).performClick();
        CircleKit.clickInDialog("通过");
        // After the pass, 20 posts are still waiting. Reloading page 1 shows all 20, and the next
        // assertion confirms that page 1 was the last page requested.
        TestSupport.waitFor("the pass", () -> first.status == CircleRoutes.PASSED && review.circleItems.size() == 20);
        assertEquals(review.getString(R.string.label_review_pass), CircleKit.toast());
        assertEquals(1, server.lastBody("circle/getWaitForExamineList").get("page").getAsInt());

        CircleKit.row(review.rvCircleReview, 0).findViewById(R.id.reply_button).performClick();
        CircleKit.clickInDialog("不通过");
        CircleKit.clickInDialog("图片不清晰");
        // Of the 21 posts, one passed and one was rejected, so 19 remain. The third post is now
        // the first row.
        TestSupport.waitFor("the rejection", () -> second.status == CircleRoutes.REJECTED && review.circleItems.size() == 19);
        assertEquals("图片不清晰", second.rejectReason);
        assertEquals(review.getString(R.string.label_review_reject), CircleKit.toast());
        assertEquals("待审3", review.circleItems.get(0).getContent());
    }

    @Test
    public void anEmptyQueueStillPagesOnceRefreshedWithPosts() {
        int admin = server.addUser("admin", "secret123", "13800000001");
        server.user(admin).isAdmin = 1;
        TestSupport.logIn(server, admin);
        CircleReviewActivity review = Robolectric.buildActivity(CircleReviewActivity.class).setup().get();
        // An empty queue leaves nothing to count, so the test waits for the request itself and for
        // the loading dialog to close.
        TestSupport.waitFor("the empty queue", () -> server.lastRequest("circle/getWaitForExamineList") != null && !CircleKit.loadingShown());

        // Posts are added only after the empty first load, so the refresh and the scroll show that
        // paging still works.
        for (int i = 1; i <= 21; i++) server.circle().addPost(admin, "待审" + i, CircleRoutes.WAITING);
        CircleKit.pullToRefresh(review.slLayout);
        TestSupport.waitFor("the first page", () -> review.circleItems.size() == 20);
        CircleKit.scrollToEnd(review.rvCircleReview);
        TestSupport.waitFor("page 2", () -> review.circleItems.size() == 21);
    }

    @Test
    public void reasonsThatFailedToLoadAreAskedForAgainWhenRejectOffersNone() {
        int admin = server.addUser("admin", "secret123", "13800000001");
        server.user(admin).isAdmin = 1;
        server.circle().addPost(admin, "待审1", CircleRoutes.WAITING);
        CircleRoutes.Post post = server.circle().posts().get(0);
        JsonArray reasons = new JsonArray();
        reasons.add("图片不清晰");
        AtomicInteger asked = new AtomicInteger();
        // The first call for reasons fails with a message and later calls return one reason. The
        // counter is an AtomicInteger because the lambda cannot change a local int.
        server.route("circle/rejectReasons", true, call -> asked.getAndIncrement() == 0 ? Reply.fail("服务器繁忙") : Reply.ok(reasons));
        TestSupport.logIn(server, admin);
        CircleReviewActivity review = Robolectric.buildActivity(CircleReviewActivity.class).setup().get();
        // The failure's message is shown as a toast once the first, failed request for reasons has
        // come back.
        TestSupport.waitFor("the page and the failed reasons", () -> review.circleItems.size() == 1 && "服务器繁忙".equals(CircleKit.toast()));

        CircleKit.row(review.rvCircleReview, 0).findViewById(R.id.reply_button).performClick();
        // With no reasons loaded, this choice asks for them again instead of offering a list. The
        // dialog is therefore opened a second time below.
        CircleKit.clickInDialog("不通过");
        TestSupport.waitFor("the reasons asked again", () -> review.rejectReasons.size() == 1);
        CircleKit.row(review.rvCircleReview, 0).findViewById(R.id.reply_button).performClick();
        CircleKit.clickInDialog("不通过");
        CircleKit.clickInDialog("图片不清晰");
        TestSupport.waitFor("the rejection", () -> post.status == CircleRoutes.REJECTED);
        assertEquals("图片不清晰", post.rejectReason);
    }
}
