package com.velrerel.jinyumantang.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velrerel.jinyumantang.R;

/**
 * Glide loader for the preview library. Each load passes def_thumbnails and reports its outcome
 * through a listener that wraps the given callback.
 */
public class GlideImageLoader implements com.previewlibrary.a.a_2 {
    @Override
    public void a(@NonNull Fragment fragment,@NonNull String url, ImageView imageView, @NonNull com.previewlibrary.a.b_2 ITPreviewLoadCallback) {
        // The request is bound to the fragment, so Glide pauses and clears it with the fragment's
        // lifecycle.
        Glide.with(fragment)
                .d()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.d)
                .a(R.drawable.def_thumbnails)
                .d()
                .b(new PreviewGifListener(this, ITPreviewLoadCallback))
                .into(imageView);
    }

    @Override
    public void b(@NonNull Fragment fragment,@NonNull String url,ImageView imageView,@NonNull com.previewlibrary.a.b_2 ITPreviewLoadCallback) {
        Glide.with(fragment)
                .b()
                .load(url)
                .a(R.drawable.def_thumbnails)
                .e()
                .c()
                .b(new PreviewBitmapListener(this, ITPreviewLoadCallback))
                .into(imageView);
    }

    /**
     * 暂停Glide请求
     */
    @Override
    public void a(@NonNull Fragment fragment) {
        // Only requests bound to this fragment are affected.
        Glide.with(fragment).onStop();
    }

    /**
     * 清除图片缓存
     */
    @Override
    public void a(@NonNull Context context) {
        Glide.a(context).a();

    }
}
