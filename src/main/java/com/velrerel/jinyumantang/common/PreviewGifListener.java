/*
 * Passes the outcome of a Glide GIF request from GlideImageLoader.displayGifImage on to the
 * preview library's callback, in the same way PreviewBitmapListener does for bitmaps.
 */
package com.velrerel.jinyumantang.common;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PreviewGifListener implements RequestListener<GifDrawable> {

    final com.previewlibrary.loader.MySimpleTarget callback;

    final GlideImageLoader owner;

    PreviewGifListener(GlideImageLoader owner, com.previewlibrary.loader.MySimpleTarget callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model,  Target<GifDrawable> target, boolean isFirstResource) {
        // The callback receives null in place of the GlideException, and returning false still
        // lets Glide apply the error drawable.
        callback.onLoadFailed(null);
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model,  Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide put the GifDrawable on the target, and the target starts the
        // animation.
        callback.onResourceReady();
        return false;
    }
}
