/*
 * Shrinks images in two steps. loadBitmap first reads only the image bounds, picks a power-of-two
 * sample size from the longest side, then decodes. compressImage takes that bitmap and writes it
 * as a JPEG at quality 80 into the same folder, returning the new path, or the original one when
 * reading or writing fails. The bitmap is recycled after writing, so callers of compressImage
 * never get it.
 */
package com.velrerel.jinyumantang.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap loading and compression for uploads and previews.
 */
public class BitmapUtil {
    // Longest side of a compressed image, in pixels.
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Writes a smaller JPEG copy of the image (sampled down as in loadBitmap) next to it and returns
     * the copy's path. When the image cannot be read or written, the original path is
     * returned.
     */
    public static String compressImage(String path) {
        Bitmap bitmap = loadBitmap(path);
        if (bitmap == null) {
            return path;
        }
        // The timestamp gives each call a new file name unless two calls land in the same
        // millisecond. The decoded bitmap is recycled in finally whether or not the write
        // succeeded.
        File out = new File(new File(path).getParentFile(), "compressed_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the file, sampled down by powers of two while its longest side stays at least
     * MAX_SIDE; null when it is not an image.
     */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 5000-pixel longest side gives 2500 >= 1280, so sample becomes 2; then 1250 <
        // 1280 stops the loop, and the image decodes about 2500 pixels long. A 2000-pixel side
        // stays at sample 1. A non-image reports -1 bounds, so sample stays 1 and the final decode
        // returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }
}
