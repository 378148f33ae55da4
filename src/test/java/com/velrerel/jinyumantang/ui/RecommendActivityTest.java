/*
 * Checks the invitation screen: once loaded, it draws its invitation URL as a QR code, and its
 * copy button puts that URL on the clipboard. The test decodes the drawn bitmap back to text with
 * ZXing, so it checks the actual image content and not just that an image exists. The URL is read
 * from the activity's url field and compared in three places: the decoded code, the clipboard and
 * the toast.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrerel.jinyumantang.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Job 11: the invitation link as a QR code, and copying it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {
    /**
     * Started with a logged-in user in setUp, because the invitation URL belongs to that account.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invitationLinkIsDrawnAsAQrCodeAndCopiedToTheClipboard() throws Exception {
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        // The code is drawn only after the URL arrives, so the test polls for the drawable.
        TestSupport.waitFor("the QR code", () -> recommend.ivQrCode.getDrawable() != null);
        String url = recommend.url;
        assertTrue(url, url.startsWith("https://h5.service.example/invite?code="));

        Bitmap qr = ((BitmapDrawable) recommend.ivQrCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the whole bitmap as ARGB ints, one per pixel, row by row. RGBLuminanceSource
        // takes pixels in that layout.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // A decode equal to url shows the image encodes exactly that string.
        assertEquals(url, new QRCodeReader().decode(image).getText());

        recommend.btnCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast is the URL followed by a space and 已复制.
        assertEquals(url + " 已复制", toast());
    }
}
