/*
 * Passes the outcome of a Glide bitmap request from GlideImageLoader.displayImage on to the
 * preview library's callback.
 */
package com.velrerel.jinyumantang.common;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PreviewBitmapListener implements RequestListener<Bitmap> {
    final com.previewlibrary.loader.MySimpleTarget callback;

    final GlideImageLoader owner;

    PreviewBitmapListener(GlideImageLoader owner,  com.previewlibrary.loader.MySimpleTarget callback) {
        this.owner = owner;
        this.callback = callback;

    }
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The GlideException is not passed on; the callback receives null.
        callback.onLoadFailed(null);
        // Returning false leaves Glide's default handling in place, so the error drawable is still
        // set on the target.
        return false;
    }
    @Override
    public boolean onResourceReady(Bitmap resource, Object model,  Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        callback.onResourceReady();
        // Returning false lets Glide set the bitmap on the target itself.
        return false;
    }
}
