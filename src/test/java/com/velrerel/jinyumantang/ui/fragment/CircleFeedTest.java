/*
 * Robolectric tests of CircleFragment's feed against a stub server holding two users.
 * CircleKit.openCircleTab opens the tab as one of them. Only posts marked PASSED are expected in
 * the feed, and a waiting post never shows. The first test walks paging, the end footer,
 * pull-to-refresh, the title's fade with scrolling and the header's link to MyPublishActivity.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.CircleKit;
import com.velrerel.jinyumantang.ui.MyPublishActivity;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CircleRoutes;
import stubserver.StubServer;

/** The circle tab's feed: paging, refresh, the header and the title fading in. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    private StubServer server;
    /**
     * User ids from addUser: me views the feed and other writes the posts.
     */
    private int me;
    private int other;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        me = server.addUser("xiaoming", "secret123", "13800000001");
        other = server.addUser("xiaohong", "secret123", "13800000002");
        server.user(me).name = "小明";
    }

    @After
    public void tearDown() {
        // Closes what CircleKit opened before the server stops.
        CircleKit.closeAll();
        server.stop();
    }

    @Test
    public void feedLoadsPagesRefreshesAndFadesTheTitleIn() {
        // 25 passed posts span two pages of 20, newest first; the waiting post must not count.
        for (int i = 1; i <= 25; i++) server.circle().addPost(other, "动态" + i, CircleRoutes.PASSED);
        server.circle().addPost(other, "待审核", CircleRoutes.WAITING);
        server.circle().setCover(server.circle().store("cover.png", "image/png", CircleKit.PNG));

        CircleFragment tab = CircleKit.openCircleTab(server, me);
        LoadMoreRecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        assertEquals(20, tab.adapter.getItemCount());
        assertEquals("动态25", tab.circleItems.get(0).getContent());
        TestSupport.waitFor("the header", () -> "小明".equals(tab.tvMyPublish.getText().toString()));
        assertTrue(server.lastRequest("circle/defaultCircleBackground") != null);

        CircleKit.scrollToEnd(list);
        TestSupport.waitFor("page 2", () -> tab.adapter.getItemCount() == 25);
        assertEquals(2, server.lastBody("circle/getCircleHome").get("page").getAsInt());
        // With 25 posts the footer is at position 26, so one more row comes before the posts.
        TextView footer = (TextView) CircleKit.row(list, 26);
        assertEquals("没有更多了", footer.getText().toString());

        server.circle().addPost(other, "新动态", CircleRoutes.PASSED);
        CircleKit.pullToRefresh(tab.slLayout);
        // The refresh drops page 2 and puts the newest post at the top.
        TestSupport.waitFor("page 1 again", () -> tab.adapter.getItemCount() == 20
                && "新动态".equals(tab.circleItems.get(0).getContent()));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The title is fully transparent at the top and fully opaque after scrolling far down.
        assertEquals(0f, tab.llTitle.getAlpha(), 0f);
        list.scrollBy(0, 3000);
        assertEquals(1f, tab.llTitle.getAlpha(), 0f);

        tab.tvMyPublish.performClick();
        assertEquals(MyPublishActivity.class.getName(), CircleKit.started(tab.getActivity()));
    }

    @Test
    public void anEmptyFeedSaysSo() {
        server.circle().addPost(other, "待审核", CircleRoutes.WAITING);
        CircleFragment tab = CircleKit.openCircleTab(server, me);
        // With only a waiting post there is nothing to show, so the list is empty and the
        // empty-post toast appears.
        assertEquals(0, tab.adapter.getItemCount());
        assertEquals(tab.getString(R.string.empty_post), CircleKit.toast());
    }
}
