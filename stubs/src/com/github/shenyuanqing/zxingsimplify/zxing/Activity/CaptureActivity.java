// Stand-in for zxing-simplify's CaptureActivity (library not served): this machine has no camera, so it decodes with zxing core the QR code in the picture file CaptureActivity.imagePath names and returns its text under "barCode" (RESULT_CANCELED when there is none).
package com.github.shenyuanqing.zxingsimplify.zxing.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    /** The picture the scanner looks at (a PNG or JPEG file); null or unreadable: nothing in view. */
    public static String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText("将二维码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(Color.BLACK);
        hint.setGravity(Gravity.CENTER);
        setContentView(hint);
        String text = decode(imagePath);
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("barCode", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        // The activity finishes at once from onCreate with no camera preview, whereas the
        // library's screen stays open scanning until it reads a code or the user leaves.
        finish();
    }

    /** The text of the QR code in the picture, or null when the file holds none. */
    private static String decode(String path) {
        byte[] data;
        try {
            data = path == null ? null : readAll(new File(path));
        } catch (IOException unreadable) {
            data = null;
        }
        Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException notFound) {
            // a picture of the code alone (a saved QR image) is read as such
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        try {
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (ReaderException noCode) {
            return null;
        }
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }
}
