/*
 * Covers writing and publishing a circle post: text with its length limit, picking and replacing
 * pictures from the media store, uploading a video with or without a preview frame, and taking a
 * photo with the camera. Each test starts a stub server and grants camera and storage permissions.
 * It then opens the publish screen, either from the feed's button or directly after logging in.
 * addFrom taps a cell and chooses a source from the popup, and CircleKit.pick chooses an entry in
 * the picker. Tests then poll the activity's upload lists until the uploads end and the loading
 * dialog closes. Publishing always goes through a confirm dialog.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.ui.fragment.CircleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.CircleRoutes;
import stubserver.StubServer;

/** Publishing a circle post from the feed's publish button: text, pictures, a video, the camera. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    private StubServer server;
    private int me;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        me = server.addUser("xiaoming", "secret123", "13800000001");
        // Granted up front so the camera and picker paths run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Closes whatever CircleKit left open, such as dialogs and popups, before the server
        // stops, so no state carries into the next test.
        CircleKit.closeAll();
        server.stop();
    }

    /**
     * Clicks the feed's publish button and builds the activity from the intent that click started.
     * That proves the button targets PublishActivity and lets the feed be checked for a refresh
     * afterwards.
     */
    private PublishActivity openFromFeed(CircleFragment tab) {
        tab.getView().findViewById(R.id.iv_publish).performClick();
        Intent intent = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    /**
     * The image view inside a grid row; tapping it opens the source popup for that cell.
     */
    private static View cell(PublishActivity activity, int index) {
        return CircleKit.row(activity.rvImages, index).findViewById(R.id.publish_select_image);
    }

    /**
     * Waits both for the count of uploaded files and for the loading dialog to close, so the next
     * step never runs in the middle of an upload.
     */
    private void waitForUploads(PublishActivity activity, int files) {
        TestSupport.waitFor(files + " uploaded", () -> activity.imageFiles.size() == files
                && !CircleKit.loadingShown());
    }

    /**
     * Logs in before building the activity, since the activity does not come from a logged-in feed
     * here.
     */
    private PublishActivity open() {
        TestSupport.logIn(server, me);
        return Robolectric.buildActivity(PublishActivity.class).setup().get();
    }

    /**
     * The popup's content view is searched for the source's label text, such as the album or the
     * camera.
     */
    private static void addFrom(PublishActivity publish, int cell, String source) {
        cell(publish, cell).performClick();
        CircleKit.tap(publish.popupWindow.getContentView(), source);
    }

    @Test
    public void picturesArePickedReplacedAndPublishedToTheFeed() {
        // With review turned off, the new post is passed at once and therefore appears in the
        // feed.
        server.circle().setReviewNewPosts(false);
        // The media store times set the picker order. new.png (2000) is listed before old.png
        // (1000).
        CircleKit.addToMediaStore("old.png", false, 1000, CircleKit.PNG);
        CircleKit.addToMediaStore("new.png", false, 2000, CircleKit.PNG);
        CircleFragment tab = CircleKit.openCircleTab(server, me);
        PublishActivity publish = openFromFeed(tab);

        publish.etPublishContent.setText("今天天气好");
        // Typing hides the hint that overlays the empty text box.
        assertEquals(View.GONE, publish.tvPublishHint.getVisibility());
        addFrom(publish, 0, "从手机相册中获取");
        CircleKit.pick(publish, 2);
        waitForUploads(publish, 1);
        // One picture plus the add cell.
        assertEquals(2, publish.rvImages.getAdapter().getItemCount());
        String first = publish.imageUrls.get(0);

        // Picking again on cell 0 replaces that picture instead of adding one. The URL changes
        // because the file is uploaded again, and the list stays at one.
        addFrom(publish, 0, "从手机相册中获取");
        CircleKit.pick(publish, 1);
        TestSupport.waitFor("the replacement", () -> !publish.imageUrls.get(0).equals(first));
        assertEquals(1, publish.imageUrls.size());

        publish.rlLimit.performClick();
        // Choosing 自己 makes the post private, sent as isPublic 0.
        CircleKit.tap(publish.popupWindow.getContentView(), "自己");
        assertEquals("自己", publish.tvLimit.getText().toString());

        publish.btnPublish.performClick();
        CircleKit.clickInDialog("确定");
        TestSupport.waitFor("the publish", publish::isFinishing);
        // 发布成功 is the toast for a post that needs no review. Compare submit_success in the video
        // test, where the post waits.
        assertEquals("发布成功", CircleKit.toast());
        CircleRoutes.Post post = server.circle().posts().get(0);
        assertEquals(0, post.isPublic);
        // Only the replacement URL is sent, not the replaced one.
        assertArrayEquals(new Object[]{publish.imageUrls.get(0)}, post.images.toArray());
        // The feed reloads after publishing, and the new post appears at row 1.
        TestSupport.waitFor("the feed refreshed", () -> tab.getView().<RecyclerView>findViewById(R.id.recycler_view)
                .getAdapter().getItemCount() == 3);
        View row = CircleKit.row(tab.getView().findViewById(R.id.recycler_view), 1);
        assertTrue(CircleKit.withText(row, "今天天气好") != null);
    }

    @Test
    public void aVideoUploadsWithAFrameAndOnceDeletedIsNotSent() {
        // These eight bytes are the whole upload. The size check below compares against them.
        File video = CircleKit.addToMediaStore("trip.mp4", true, 3000, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Gives the decoder a frame at the video's path, so a preview image can be produced and
        // uploaded.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        PublishActivity publish = open();
        publish.etPublishContent.setText("出游");

        addFrom(publish, 0, "从手机相册中获取");
        CircleKit.pick(publish, 1);
        TestSupport.waitFor("the video and its frame", () -> publish.imageFiles.size() == 1 && publish.videoPreviewUrl != null);
        // A video fills the only cell, so no add cell is shown next to it.
        assertEquals(1, publish.rvImages.getAdapter().getItemCount());
        assertTrue(server.circle().uploaded(publish.videoUrl).length == 8);
        assertTrue(server.circle().uploaded(publish.videoPreviewUrl).length > 0);

        // After the delete the count stays at 1 because the add cell takes the video's place.
        CircleKit.row(publish.rvImages, 0).findViewById(R.id.image_delete).performClick();
        assertEquals(1, publish.rvImages.getAdapter().getItemCount());
        publish.btnPublish.performClick();
        CircleKit.clickInDialog("确定");
        TestSupport.waitFor("the publish", publish::isFinishing);
        assertEquals(publish.getString(R.string.submit_success), CircleKit.toast());
        CircleRoutes.Post post = server.circle().posts().get(0);
        // Review is on by default here, so the post waits and the toast is submit_success.
        assertEquals(CircleRoutes.WAITING, post.status);
        // Both video fields are sent as empty strings, so the deleted video is not attached.
        assertEquals("", post.videoUrl);
        assertEquals("", post.videoPreviewUrl);
    }

    @Test
    public void aVideoWithoutADecodableFrameUploadsWithoutOne() {
        // AsyncTasks run inline, so frame extraction finishes inside the pick. No frame was
        // registered for this path, so extraction yields nothing.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CircleKit.addToMediaStore("still.mp4", true, 3000, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        PublishActivity publish = open();
        addFrom(publish, 0, "从手机相册中获取");
        CircleKit.pick(publish, 1);
        // The upload goes on without a frame: a video URL is set while the preview stays null.
        TestSupport.waitFor("the video", () -> !publish.videoUrl.isEmpty() && !CircleKit.loadingShown());
        assertNull(publish.videoPreviewUrl);
    }

    @Test
    public void aVideoCellIsReplacedByAVideoThenByAPicture() {
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            // Times from the first letter: 'a' gives 970 and 'b' gives 980. c.png at 2000 is
            // therefore newest and lists first.
            File video = CircleKit.addToMediaStore(name, true, name.charAt(0) * 10L, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        CircleKit.addToMediaStore("c.png", false, 2000, CircleKit.PNG);
        PublishActivity publish = open();
        // The fake store lists each file twice: c, c, b, b, a, a after the camera cell.
        addFrom(publish, 0, "从手机相册中获取");
        // Index 5 is the second copy of a.mp4.
        CircleKit.pick(publish, 5);
        TestSupport.waitFor("the first video", () -> publish.imageFiles.size() == 1 && publish.videoPreviewUrl != null
                && !CircleKit.loadingShown());
        String firstVideo = publish.videoUrl;

        addFrom(publish, 0, "从手机相册中获取");
        // Index 3 is b.mp4, which replaces a.mp4 in the same cell.
        CircleKit.pick(publish, 3);
        TestSupport.waitFor("the second video", () -> !publish.videoUrl.equals(firstVideo) && !CircleKit.loadingShown());
        assertTrue(publish.imageFiles.get(0).getName().startsWith("b"));
        assertEquals(1, publish.rvImages.getAdapter().getItemCount());

        addFrom(publish, 0, "从手机相册中获取");
        // Index 1 is c.png. Switching the cell to a picture clears videoUrl to an empty string,
        // and the add cell comes back, making 2.
        CircleKit.pick(publish, 1);
        TestSupport.waitFor("the picture", () -> publish.imageUrls.size() == 1 && !CircleKit.loadingShown());
        assertEquals(1, publish.imageFiles.size());
        assertEquals("", publish.videoUrl);
        assertEquals(2, publish.rvImages.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoFromTheCameraIsAddedThenReplaced() throws Exception {
        PublishActivity publish = open();
        addFrom(publish, 0, "拍照");
        takePhoto(publish);
        waitForUploads(publish, 1);
        String first = publish.imageUrls.get(0);

        addFrom(publish, 0, "拍照");
        takePhoto(publish);
        // A second photo on cell 0 replaces the first. The file count stays 1 and the grid still
        // has the add cell.
        TestSupport.waitFor("the replacement", () -> !publish.imageUrls.get(0).equals(first));
        assertEquals(1, publish.imageFiles.size());
        assertEquals(2, publish.rvImages.getAdapter().getItemCount());
    }

    /** The camera app's part: it writes the picture where the intent's FileProvider URI points and answers OK. */
    private static void takePhoto(PublishActivity publish) throws Exception {
        // The activity must have asked for a result with an image-capture intent whose output is a
        // content URI.
        ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The provider's "pictures" root is the app's external pictures folder.
        assertEquals("pictures", output.getPathSegments().get(0));
        // The activity later reads the photo from this file, so the name must match the URI's last
        // segment.
        try (OutputStream out = new FileOutputStream(new File(publish.getExternalFilesDir("pictures"), output.getLastPathSegment()))) {
            out.write(CircleKit.PNG);
        }
        // The result data is null, so the activity has to rely on the file it named, not on the
        // returned intent.
        shadowOf(publish).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void blankTextIsRefusedAndLongTextIsCut() {
        PublishActivity publish = open();
        // Whitespace only counts as empty. The refusal comes only after the confirm dialog.
        publish.etPublishContent.setText("   ");
        publish.btnPublish.performClick();
        CircleKit.clickInDialog("确定");
        assertEquals(publish.getString(R.string.publish_content_empty), CircleKit.toast());

        // 1025 characters, one over the limit, so the box cuts one and warns.
        char[] text = new char[1025];
        java.util.Arrays.fill(text, '字');
        publish.etPublishContent.setText(new String(text));
        assertEquals(1024, publish.etPublishContent.getText().length());
        assertEquals("您最多能输入1024个字", CircleKit.toast());
        // Neither the blank attempt nor the long text sent a publish request.
        assertTrue(server.lastRequest("circle/postCircle") == null);
    }
}
