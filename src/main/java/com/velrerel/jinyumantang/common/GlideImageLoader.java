/*
 * Glide-based loader for the preview library. It loads GIFs and still images into the preview's
 * ImageView and reports each outcome to the library's callback through PreviewGifListener or
 * PreviewBitmapListener. Failed loads show def_thumbnails, and the library can pause requests and
 * clear Glide's memory cache through it.
 */
package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrerel.jinyumantang.R;

public class GlideImageLoader implements com.previewlibrary.loader.IZoomMediaLoader {
    @Override
    public void displayGifImage(@NonNull Fragment fragment,@NonNull String url, ImageView imageView, @NonNull com.previewlibrary.loader.MySimpleTarget ITPreviewLoadCallback) {
        // The disk cache keeps the decoded GIF, and dontAnimate skips the placeholder-to-image
        // fade.
        Glide.with(fragment)
                .asGif()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.def_thumbnails)
                .dontAnimate()
                .listener(new PreviewGifListener(this, ITPreviewLoadCallback))
                .into(imageView);
    }

    @Override
    public void displayImage(@NonNull Fragment fragment,@NonNull String url,ImageView imageView,@NonNull com.previewlibrary.loader.MySimpleTarget ITPreviewLoadCallback) {
        // dontTransform drops any earlier transformation, so the centerInside that follows is the
        // only one: the image is scaled down to fit the view without cropping.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .error(R.drawable.def_thumbnails)
                .dontTransform()
                .centerInside()
                .listener(new PreviewBitmapListener(this, ITPreviewLoadCallback))
                .into(imageView);
    }

    /**
     * 暂停Glide请求
     */
    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests started for this fragment.
        Glide.with(fragment).onStop();
    }

    /**
     * 清除图片缓存
     */
    @Override
    public void clearMemory(@NonNull Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();

    }
}
