/*
 * A Glide bitmap transformation that hands the work to TransformationUtils.circleCrop. Glide keys
 * its caches by transformation, and here updateDiskCacheKey, equals and hashCode depend only on
 * the class through ID. Every instance therefore counts as the same transformation, and instances
 * share cached results.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to a circle that fills the requested size (for avatars).
 */
public class CircleTransformation extends BitmapTransformation {
    private static final String ID = "com.velrerel.jinyumantang.common.CircleTransformation";

    /**
     * The context is not used and no state is kept, which is what lets all instances compare
     * equal.
     */
    public CircleTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
