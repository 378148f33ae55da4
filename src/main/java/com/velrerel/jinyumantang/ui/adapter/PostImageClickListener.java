/*
 * Handles a tap on an image in a post's nine-grid. It logs the tapped image URL and updates the
 * holder's image bounds for the list. It then opens a full-screen preview of the whole list,
 * starting at the tapped index with a dot indicator.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class PostImageClickListener implements com.jaeger.ninegridimageview.ItemImageClickListener<UserViewInfo> {
    final PostAdapter.PostViewHolder holder;
    final PostAdapter adapter;

    PostImageClickListener(PostAdapter.PostViewHolder postViewHolder, PostAdapter postAdapter) {
        this.holder = postViewHolder;
        this.adapter = postAdapter;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int i, List<UserViewInfo> list) {
        Log.d("onItemImageClick", list.get(i).getUrl());
        // The bounds are updated before the list is passed to the preview builder.
        this.holder.updateImageBounds(list);
        // The context must be an Activity, or this cast throws.
        com.previewlibrary.GPreviewBuilder from = com.previewlibrary.GPreviewBuilder.from((Activity) context);
        from.setData(list);
        from.setCurrentIndex(i);
        from.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Dot);
        from.start();
    }
}
