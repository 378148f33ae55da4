/*
 * Handles a tap on one image in a review's nine-grid and opens a full-screen preview. It first
 * logs the tapped URL and asks the review adapter to update each list entry's bounds from the
 * holder's grid. It then starts the preview on the whole list at the tapped index, with a dot
 * indicator. The context given must be an Activity, because it is cast to one for the preview
 * builder.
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

class ReviewImageClickListener implements ItemImageClickListener<UserViewInfo> {
    final CircleReviewAdapter reviewAdapter;
    final CircleReviewAdapter.ReviewViewHolder holder;

    ReviewImageClickListener(CircleReviewAdapter reviewAdapter, CircleReviewAdapter.ReviewViewHolder holder) {
        this.reviewAdapter = reviewAdapter;
        this.holder = holder;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<UserViewInfo> list) {
        Log.d("onItemImageClick", list.get(index).getUrl());
        reviewAdapter.updateImageBounds(list, holder.imageGrid);

        GPreviewBuilder previewBuilder = GPreviewBuilder
                .from((Activity) context);
        previewBuilder.setData(list);
        previewBuilder
                .setCurrentIndex(index);
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot);
        previewBuilder.start();
    }
}
