/*
 * Renders a string as a square black-and-white QR code bitmap of a given pixel size. ZXing encodes
 * the content into a module matrix, which is then copied into ARGB pixels.
 */
package com.velrerel.jinyumantang.common;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap createQrCode(String content, int size) {
        BitMatrix bitMatrix;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text, such as Chinese, be encoded.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hst);

            // 加载一个指定大小的二维码数组 指定二维码格式和其他参数

            int[] pixels = new int[size * size];

            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: with size 300, x=2 and y=1 land at index
                    // 1*300+2 = 302.
                    if (bitMatrix.get(x, y)) {
                        pixels[y * size + x] = 0xff000000;
                        // 0xff000000黑色
                    } else {
                        pixels[y * size + x] = 0xffffffff;
                        // 0xffffffff白色
                    }
                }
            }

            // ARGB_8888 takes four bytes per pixel, so size 300 needs 360000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            // 给该位图进行具体的像素赋值

            return bitmap;
            // bitmap 生成的二维码图片
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Returns null when ZXing cannot encode the content, so callers must check for it.
        return null;
    }


}
