/*
 * Robolectric test of the feedback screen, which reads the screen's fields and views directly. It
 * checks that blank text is refused without a request. It then adds one picture from the picker
 * and one from the camera, waits for both uploads, and submits. The stub server's stored complaint
 * must carry the chosen type, the text as typed and the uploaded image paths in order.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.MineRoutes;
import stubserver.StubServer;

/** Feedback: its type, pictures from the picker and the camera, the submit and its checks. */
@RunWith(RobolectricTestRunner.class)
public class WantToSayActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the grid's "add" cell and the source in its popup. */
    private static void addFrom(WantToSayActivity screen, String source) {
        // The add cell sits after the last picture, so its position equals the number of image
        // files chosen so far.
        CircleKit.row(screen.rvImages, screen.imageFiles.size()).findViewById(R.id.publish_select_image).performClick();
        CircleKit.tap(screen.popupWindow.getContentView(), source);
    }

    private static void waitForUploads(WantToSayActivity screen, int count) {
        // Waits until imagePaths holds count entries and no loading indicator is shown.
        TestSupport.waitFor(count + " uploaded", () -> screen.imagePaths.size() == count && !CircleKit.loadingShown());
    }

    /** The camera app's part: it writes the picture where the intent's URI points and answers OK. */
    private static void takePhoto(WantToSayActivity screen) throws Exception {
        // Takes the file name from the last segment of the output URI and writes the picture under
        // the app's pictures directory. It then answers RESULT_OK with no data, as a camera app
        // does when it writes to EXTRA_OUTPUT.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(screen.getExternalFilesDir("pictures"), output.getLastPathSegment()))) {
            out.write(CircleKit.PNG);
        }
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void feedbackWithAPickedAndAPhotographedPictureIsSentWithItsType() throws Exception {
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        CircleKit.addToMediaStore("bug.png", false, 1000, CircleKit.PNG);
        WantToSayActivity screen = Robolectric.buildActivity(WantToSayActivity.class).setup().get();
        // Text of spaces only counts as empty: the hint toast shows and no complaint request
        // reaches the server.
        screen.etWantToSay.setText("   ");
        screen.btnSubmit.performClick();
        assertEquals(screen.getString(R.string.want_to_say_hint), CircleKit.toast());
        assertNull(server.lastRequest("usercenter/makeComplaints"));

        // The system type is the one later seen as type 1.
        screen.rbSystem.performClick();
        addFrom(screen, "从手机相册中获取");
        CircleKit.pick(screen, 1);
        waitForUploads(screen, 1);
        addFrom(screen, "拍照");
        takePhoto(screen);
        waitForUploads(screen, 2);
        // Two pictures plus the add cell.
        assertEquals(3, screen.rvImages.getAdapter().getItemCount());

        screen.etWantToSay.setText(" 希望增加夜间模式 ");
        screen.btnSubmit.performClick();
        TestSupport.waitFor("the feedback", screen::isFinishing);
        assertEquals("感谢您的反馈", CircleKit.toast());
        MineRoutes.Complaint sent = server.mine().complaints.get(0);
        // The content keeps its leading and trailing spaces, so it is sent as typed, untrimmed.
        assertEquals("1 希望增加夜间模式 " + screen.imagePaths, sent.type + " " + sent.content + " " + sent.images);
    }
}
