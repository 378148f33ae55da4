/*
 * Glide transformation that paints a bitmap only inside a rectangle with rounded corners. The
 * radius is fixed in the constructor via ScreenUtils.dpToPx and also goes into the disk cache key.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {


    private float radius = 0f;

    public RoundedCornersTransformation(Context context, int pixel) {
        this.radius =  ScreenUtils.dpToPx(context,pixel);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source bitmap's size.
        return createRoundedBitmap(pool,toTransform);

    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Because the radius is part of the key, the same image with different radii is cached as
        // separate entries.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }

    private Bitmap createRoundedBitmap(BitmapPool pool,Bitmap src) {
        if (src == null) {
            return  null;
        }


        // Tries Glide's pool for a bitmap of the source's size before allocating a new one.
        Bitmap rounded = pool.get(src.getWidth(),src.getHeight(),Bitmap.Config.ARGB_8888);//复用bitmap
        if (rounded == null) {
            rounded = Bitmap.createBitmap((src.getWidth()), (src.getHeight()), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint();
        // The rectangle matches the source bounds, so the shader maps the source one to one;
        // anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(src, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radius, radius, paint);


        return rounded;
    }
}
