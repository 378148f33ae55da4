/*
 * Opens the image preview for a post in the circle review list. The grid view supplies the tapped
 * index and the list. The holder first refreshes the images' bounds, then a GPreviewBuilder on the
 * host Activity shows the list from the tapped image with a dot indicator.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.previewlibrary.GPreviewBuilder;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class ReviewPostImageClickListener implements ItemImageClickListener<UserViewInfo> {

    final CircleReviewPostAdapter adapter;
    final CircleReviewPostAdapter.PostViewHolder holder;

    /**
     * The argument order is holder first, then adapter, the reverse of the field order.
     */
    ReviewPostImageClickListener(CircleReviewPostAdapter.PostViewHolder holder, CircleReviewPostAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<UserViewInfo> list) {
        // index is the tapped cell within list, and list must contain it.
        Log.d("onItemImageClick", list.get(index).getUrl());
        holder.updateImageBounds(list);
        // The context must be an Activity, or this cast throws.
        GPreviewBuilder previewBuilder = GPreviewBuilder.from((Activity) context);
        previewBuilder.setData(list);
        previewBuilder.setCurrentIndex(index);
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot);
        previewBuilder.start();
    }
}
