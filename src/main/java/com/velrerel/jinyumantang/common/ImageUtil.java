/*
 * Static Glide wrappers for the app's ImageViews: plain, file-based, placeholder, circular and
 * rounded loads. Each one returns without loading anything when context is null and starts its
 * request from Glide.with(context).
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

public class ImageUtil {

    public static void loadRounded(Context context, String url, ImageView imageView, int radiusPx) {

        if (context == null)
            return;

        // CenterCrop runs first to fill the view, and the corners are then rounded on the cropped
        // bitmap. radiusPx goes to RoundedCornersTransformation, which converts it with
        // ScreenUtils.dpToPx.
        Glide.with(context).load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(context, radiusPx))
                .into(imageView);

    }


    public static void loadCircle(Context context, String url, ImageView imageView, int resId, boolean cached) {
        if (context == null)
            return;
        Glide.with(context)
                .load(url).diskCacheStrategy(cached ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.DATA).transform(new CircleTransformation(context))
                .placeholder(resId).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView) {

        if (context == null)
        return;

                Glide.with(context)
                .load(url)
                .into(imageView);

    }


    public static void loadPlaceholder(Context context, String url, ImageView imageView, int placeholderRes, boolean cached) {

        if (context == null)
            return;

        // Uses the same cache choice as loadCircle; placeholderRes shows until the load completes.
        Glide.with(context).load(url)
                .diskCacheStrategy(cached ? DiskCacheStrategy.RESOURCE : DiskCacheStrategy.DATA)
                .placeholder(placeholderRes)
                .into(imageView);
    }

    public static void loadFile(Context context, File file, ImageView imageView) {

        if (context == null)
            return;

        Glide.with(context).load(file).into(imageView);
    }

    public static void loadFileWithPlaceholder(Context context, File file, ImageView imageView, int placeholder) {

        if (context == null)
            return;

        Glide.with(context)
                .load(file)
                .placeholder(placeholder)
                .into(imageView);
    }
}
