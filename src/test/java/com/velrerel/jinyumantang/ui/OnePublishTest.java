/*
 * Checks the post list for another author, opened with that author's id, name and avatar in the
 * intent extras. The header is asserted right after setup, before any network wait, so it must
 * come from the extras. The posts come from the circle home request sent with the author's id.
 * Only the author's passed posts are listed, newest first, paged by 20.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.CircleRoutes;
import stubserver.StubServer;

/** One author's posts, opened from a post's avatar: the header from the extras, that author's posts paged. */
@RunWith(RobolectricTestRunner.class)
public class OnePublishTest {

    /**
     * Started fresh per test and stopped in tearDown.
     */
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
    public void anAuthorsPassedPostsPage() {
        int me = server.addUser("xiaoming", "secret123", "13800000001");
        int author = server.addUser("xiaohong", "secret123", "13800000002");
        // A post by the logged-in user; it must not show in the author's list.
        server.circle().addPost(me, "我的", CircleRoutes.PASSED);
        // Waiting for review, so it is left out. The author's list then holds exactly the 21
        // passed posts.
        server.circle().addPost(author, "待审核", CircleRoutes.WAITING);
        // 21 passed posts: page 1 has 小红21 down to 小红2 and page 2 has only 小红1.
        for (int i = 1; i <= 21; i++) server.circle().addPost(author, "小红" + i, CircleRoutes.PASSED);
        TestSupport.logIn(server, me);
        // The empty avatar extra only has to be present; the test does not check it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnePublishActivity.class)
                .putExtra(ApiConstants.circleUserIdTagKey, author)
                .putExtra(ApiConstants.circleNameTagKey, "小红")
                .putExtra(ApiConstants.circleHeadImageTagKey, "");

        OnePublishActivity activity = Robolectric.buildActivity(OnePublishActivity.class, intent).setup().get();
        // Read synchronously after setup, so the name comes from the intent and not from the
        // server.
        assertEquals("小红", ((TextView) activity.headerView.findViewById(R.id.tv_my_publish)).getText().toString());
        TestSupport.waitFor("the first page", () -> activity.publishList.size() == 20);
        // The request body must carry the author's id, not the logged-in user's.
        assertEquals(author, server.lastBody("circle/getCircleHome").get("userId").getAsInt());
        assertEquals("小红21", activity.publishList.get(0).getContent());
        CircleKit.scrollToEnd(activity.recyclerView);
        TestSupport.waitFor("page 2", () -> activity.publishList.size() == 21);
        // Index 20 is the single post on page 2, the oldest one.
        assertEquals("小红1", activity.publishList.get(20).getContent());
    }
}
