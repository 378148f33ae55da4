/*
 * Checks the current user's own post list: a header showing the user's name, posts in every review
 * state with other users' posts left out, paging, opening pictures and video, and pull-to-refresh.
 * Each test starts a fresh stub server and a logged-in user with a known name. It seeds posts on
 * the server, builds the activity, and polls its list until the expected rows arrive. CircleKit
 * drives the list by scrolling, tapping rows and pulling to refresh.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.previewlibrary.GPreviewActivity;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CircleRoutes;
import stubserver.StubServer;

/** My posts: the header from my info, my posts in every review state, paged; pictures and video open. */
@RunWith(RobolectricTestRunner.class)
public class MyPublishTest {

    /**
     * Fresh per test; tearDown stops it so no server outlives its test.
     */
    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Id of the logged-in author; the assertions count only this user's posts.
        me = server.addUser("xiaoming", "secret123", "13800000001");
        // The header must show this name, so the activity has to read it from the server's user
        // info.
        server.user(me).name = "小明";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myPostsPageAndOpenTheirPicturesAndVideo() {
        int other = server.addUser("xiaohong", "secret123", "13800000002");
        // Another user's passed post; it must never appear, which keeps the first page at exactly
        // 20.
        server.circle().addPost(other, "别人的", CircleRoutes.PASSED);
        String picture = server.circle().store("a.png", "image/png", CircleKit.PNG);
        server.circle().addPost(me, "有图", CircleRoutes.PASSED, picture, picture);
        CircleRoutes.Post video = server.circle().addPost(me, "有视频", CircleRoutes.PASSED);
        video.videoUrl = server.circle().store("v.mp4", "video/mp4", new byte[]{1});
        // Nineteen waiting posts plus the two passed ones make 21 of mine. Newest first, page 1 is
        // 待审19…待审1 and 有视频 (20), and page 2 holds 有图 alone.
        for (int i = 1; i <= 19; i++) server.circle().addPost(me, "待审" + i, CircleRoutes.WAITING);
        TestSupport.logIn(server, me);

        MyPublishActivity activity = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        // The list's size and the header's name load separately, so both are polled together;
        // emptyText is the field that holds the header name.
        TestSupport.waitFor("the first page", () -> activity.dataList.size() == 20 && "小明".equals(activity.emptyText.getText().toString()));
        assertEquals("待审19", activity.dataList.get(0).getContent());
        // Scrolling to the end loads page 2; the size reaching 21 shows only one post was
        // appended.
        CircleKit.scrollToEnd(activity.recyclerView);
        TestSupport.waitFor("page 2", () -> activity.dataList.size() == 21);
        // Row 0 is the header, so list index i is row i+1. 有图 (index 20) is row 21 and the footer
        // text comes at row 22.
        assertEquals("没有更多了", ((TextView) CircleKit.row(activity.recyclerView, 22)).getText().toString());

        // Row 21 is 有图; its two picture URLs must both reach the preview.
        CircleKit.row(activity.recyclerView, 21).findViewById(R.id.item_my_publish_image_click_container).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getParcelableArrayListExtra("imagePaths").size());
        // Row 20 is 有视频; tapping it opens the player with the stored video URL.
        CircleKit.row(activity.recyclerView, 20).findViewById(R.id.item_my_publish_image_click_container).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.videoUrl, player.getStringExtra("url"));

        // A post added after loading shows up only through a refresh.
        server.circle().addPost(me, "最新", CircleRoutes.WAITING);
        CircleKit.pullToRefresh(activity.slLayout);
        // Size 20 rather than 41 shows that a refresh replaces the list with page 1 instead of
        // appending to it.
        TestSupport.waitFor("page 1 again", () -> activity.dataList.size() == 20 && "最新".equals(activity.dataList.get(0).getContent()));
    }
}
