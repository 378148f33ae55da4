/*
 * Checks paged loading in MessagesActivity against the stub server. Twenty-five messages for one
 * user fill a first page of 20, and scrolling to the end fetches page 2 with the remaining 5.
 * Pulling to refresh reloads page 1, newest first, replacing what was loaded.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.MineRoutes;
import stubserver.StubServer;

/** System messages: the first page, the next page at the end of the list, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class MessagesActivityTest {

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
    public void messagesLoadPageByPageAndRefreshFromTheTop() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        // Twenty-five messages split into pages of 20 and 5, so the request made at the end of the
        // list must carry page 2.
        for (int i = 1; i <= 25; i++) {
            server.mine().addMessage(id, "通知" + i, "内容" + i);
        }
        TestSupport.logIn(server, id);
        MessagesActivity screen = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        TestSupport.waitFor("the first page", () -> screen.messageAdapter.getItemCount() == 20);
        // Idling lays out the RecyclerView so that its first child exists.
        shadowOf(Looper.getMainLooper()).idle();
        TextView firstTitle = screen.recyclerMessages.getChildAt(0).findViewById(R.id.message_title);
        // The list is newest first, so the last message added heads it.
        assertEquals("通知25", firstTitle.getText().toString());

        CircleKit.scrollToEnd(screen.recyclerMessages);
        TestSupport.waitFor("the second page", () -> screen.messageAdapter.getItemCount() == 25);
        assertEquals(2, server.lastBody("usercenter/messages").get("page").getAsInt());
        // Index 24 is the last of 25 items, which is the oldest message.
        assertEquals("通知1", screen.messages.get(24).getTitle());

        server.mine().addMessage(id, "新通知", "内容");
        CircleKit.pullToRefresh(screen.slRefresh);
        // A refresh replaces the list rather than appending to it, so the count drops back to 20
        // with the new message first; the wait also covers the spinner stopping.
        TestSupport.waitFor("the refreshed first page", () -> screen.messageAdapter.getItemCount() == 20
                && "新通知".equals(screen.messages.get(0).getTitle()) && !screen.slRefresh.isRefreshing());
    }
}
