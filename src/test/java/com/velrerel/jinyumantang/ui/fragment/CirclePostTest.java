/*
 * Drives the circle feed tab under Robolectric against a local stub server, acting on post rows as
 * a user would and then checking both the rendered rows and what the server recorded. Each test
 * seeds posts through server.circle(), opens the tab as the user me, and clicks views found by id
 * inside a row. Network replies arrive asynchronously, so every result is polled with
 * TestSupport.waitFor rather than read straight after the click. The three users created in setUp
 * are shared by all tests, and tearDown closes what CircleKit opened before it stops the server.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.previewlibrary.GPreviewActivity;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.ui.CircleKit;
import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;
import com.velrerel.jinyumantang.ui.OnePublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CircleRoutes;
import stubserver.StubServer;

/** What one does on a post in the circle feed: like, comment, report, block, delete, open. */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

    /**
     * Created fresh for each test in setUp and stopped in tearDown, so no posts or users carry
     * over between tests.
     */
    private StubServer server;
    /**
     * User ids returned by addUser: me is the logged-in viewer, while other and third author
     * posts.
     */
    private int me;
    private int other;
    private int third;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        me = server.addUser("xiaoming", "secret123", "13800000001");
        other = server.addUser("xiaohong", "secret123", "13800000002");
        third = server.addUser("xiaogang", "secret123", "13800000003");
        // Display names are set only for me and other, because only those names appear in the
        // assertions: the comment line and the author screen's extra.
        server.user(me).name = "小明";
        server.user(other).name = "小红";
    }

    @After
    public void tearDown() {
        // Screens opened through CircleKit are closed first, while the server is still running,
        // and only then is the server stopped.
        CircleKit.closeAll();
        server.stop();
    }

    /**
     * Adds one to the post index, so adapter position 0 is never read as a post; for example, post
     * index 1 reads recycler position 2.
     */
    private static View row(CircleFragment tab, int index) {
        return CircleKit.row(tab.recyclerView, index + 1);
    }

    /**
     * The like counter of a row, whose text is the post's like count.
     */
    private static TextView likes(CircleFragment tab, int index) {
        return row(tab, index).findViewById(R.id.tv_like);
    }

    @Test
    public void likeUnlikeAndCommentShowOnThePost() {
        CircleRoutes.Post post = server.circle().addPost(other, "春游", CircleRoutes.PASSED);
        CircleFragment tab = CircleKit.openCircleTab(server, me);

        // The same counter both likes and unlikes: the first click takes the count from 0 to 1,
        // and the second takes it back to 0.
        likes(tab, 0).performClick();
        TestSupport.waitFor("the like", () -> "1".equals(likes(tab, 0).getText().toString()));
        // A like updates the row in place and never adds or removes rows.
        assertEquals(1, tab.adapter.getItemCount());
        assertTrue(post.likedBy.contains(me));
        likes(tab, 0).performClick();
        TestSupport.waitFor("the unlike", () -> "0".equals(likes(tab, 0).getText().toString()));
        assertFalse(post.likedBy.contains(me));

        row(tab, 0).findViewById(R.id.tv_discuss).performClick();
        // Tapping the discuss counter opens a dialog, and its input and send button are found
        // through the latest dialog's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_comment_input)).setText("真好看");
        dialog.findViewById(R.id.tv_comment_send).performClick();
        TestSupport.waitFor("the comment", () -> "1".equals(((TextView) row(tab, 0).findViewById(R.id.tv_discuss)).getText().toString()));
        RecyclerView comments = row(tab, 0).findViewById(R.id.news_discuss_gv);
        // A comment row reads the commenter's display name, a colon and then the text, with no
        // space between them.
        assertEquals("小明:真好看", ((TextView) CircleKit.row(comments, 0)).getText().toString());
        assertEquals("真好看", post.comments.get(0).get("content").getAsString());
    }

    @Test
    public void reportBlockAndDeleteChangeTheList() {
        // The feed lists posts newest first, so the rows are mine, blocked, the other author's
        // first post, and kept, in that order.
        CircleRoutes.Post kept = server.circle().addPost(third, "第三人", CircleRoutes.PASSED);
        server.circle().addPost(other, "小红一", CircleRoutes.PASSED);
        CircleRoutes.Post blocked = server.circle().addPost(other, "小红二", CircleRoutes.PASSED);
        CircleRoutes.Post mine = server.circle().addPost(me, "我的", CircleRoutes.PASSED);
        CircleFragment tab = CircleKit.openCircleTab(server, me);
        assertEquals(4, tab.adapter.getItemCount());
        // Only the viewer's own post shows the delete control.
        assertEquals(View.VISIBLE, row(tab, 0).findViewById(R.id.delete).getVisibility());
        assertEquals(View.GONE, row(tab, 1).findViewById(R.id.delete).getVisibility());

        // Reporting picks a reason from a second dialog, and the server stores that reason as
        // element 1 of the complaint array.
        row(tab, 1).findViewById(R.id.popup_comment).performClick();
        CircleKit.clickInDialog("举报");
        CircleKit.clickInDialog("广告");
        TestSupport.waitFor("the report", () -> "举报成功，我们会尽快处理".equals(CircleKit.toast()));
        assertEquals("广告", blocked.complaints.get(0)[1]);
        // A cancelled report sends nothing, which is why only one complaint is counted at the end.
        row(tab, 1).findViewById(R.id.popup_comment).performClick();
        CircleKit.clickInDialog("举报");
        CircleKit.clickInDialog("取消");

        row(tab, 1).findViewById(R.id.popup_comment).performClick();
        // Blocking one post removes it from the list, taking the count from 4 to 3, so the
        // author's other post moves up to index 1.
        CircleKit.clickInDialog("屏蔽此条圈子");
        TestSupport.waitFor("the post gone", () -> tab.adapter.getItemCount() == 3);
        assertEquals("小红一", tab.circleItems.get(1).getContent());

        row(tab, 1).findViewById(R.id.popup_comment).performClick();
        // Blocking the author removes their remaining post, taking the count from 3 to 2.
        CircleKit.clickInDialog("屏蔽此人圈子");
        TestSupport.waitFor("the author gone", () -> tab.adapter.getItemCount() == 2);

        // Deleting the viewer's own post takes the count from 2 to 1 and also removes the post on
        // the server, as the null lookup below shows.
        row(tab, 0).findViewById(R.id.delete).performClick();
        TestSupport.waitFor("my post gone", () -> tab.adapter.getItemCount() == 1);
        assertEquals("删除成功", CircleKit.toast());
        assertEquals(kept.id, tab.circleItems.get(0).getId());
        row(tab, 0).findViewById(R.id.popup_comment).performClick();
        CircleKit.clickInDialog("屏蔽此条圈子");
        // Blocking the last post empties the list, and the empty_post string is then shown as a
        // toast.
        TestSupport.waitFor("the last post gone", () -> tab.getString(R.string.empty_post).equals(CircleKit.toast()));
        // One child stays in the recycler even with no posts left, which matches the leading
        // position that row() skips.
        assertEquals(1, tab.recyclerView.getChildCount());
        assertEquals(null, server.circle().post(mine.id));
        assertEquals(1, blocked.complaints.size());
    }

    @Test
    public void picturesVideoAndAuthorOpenTheirScreens() {
        // store returns a URL that the post references; the same picture is attached twice, so the
        // grid gets two cells.
        String picture = server.circle().store("a.png", "image/png", CircleKit.PNG);
        server.circle().addPost(other, "有图", CircleRoutes.PASSED, picture, picture);
        // The video post is added last, so as the newest post it is row 0, and the picture post is
        // row 1.
        CircleRoutes.Post video = server.circle().addPost(other, "有视频", CircleRoutes.PASSED);
        video.videoUrl = server.circle().store("v.mp4", "video/mp4", new byte[]{1, 2, 3});
        CircleFragment tab = CircleKit.openCircleTab(server, me);

        row(tab, 0).findViewById(R.id.video_layout).performClick();
        // getNextStartedActivity returns the intent started by the click just before it, so each
        // check reads its own click's intent.
        Intent player = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GPVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.videoUrl, player.getStringExtra("url"));
        // Building the player from that intent checks that the url extra reaches the VideoView as
        // its path.
        GPVideoPlayerActivity playing = Robolectric.buildActivity(GPVideoPlayerActivity.class, player).setup().get();
        assertEquals(video.videoUrl, shadowOf((VideoView) playing.findViewById(R.id.videoView)).getVideoPath());

        ViewGroup grid = row(tab, 1).findViewById(R.id.comment_gridview);
        assertEquals(2, grid.getChildCount());
        // Tapping the second cell passes position 1 to the preview screen.
        grid.getChildAt(1).performClick();
        Intent preview = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        Robolectric.buildActivity(GPreviewActivity.class, preview).setup();

        // Tapping the avatar opens the author's screen with the author's user id and display name
        // as extras.
        row(tab, 1).findViewById(R.id.head).performClick();
        Intent author = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(OnePublishActivity.class.getName(), author.getComponent().getClassName());
        assertEquals(other, author.getIntExtra(ApiConstants.circleUserIdTagKey, 0));
        assertEquals("小红", author.getStringExtra(ApiConstants.circleNameTagKey));
    }
}
