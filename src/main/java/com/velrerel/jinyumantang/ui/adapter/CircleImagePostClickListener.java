/*
 * Opens the full-screen preview from a circle item's nine-image grid. A tap supplies the whole
 * image list and the tapped index. The adapter then refreshes the images' bounds from this row's
 * imageGrid, and a GPreviewBuilder on the host Activity shows the list from the tapped image, with
 * setSingleFling on and a dot indicator.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

/**
 * Handles a tap on one image in a circle item's image grid. It logs that image's URL, updates
 * image bounds from the grid, then hands the list and index on.
 */
class CircleImagePostClickListener implements com.jaeger.ninegridimageview.ItemImageClickListener<UserViewInfo> {
    final CircleAdapter adapter;
    /**
     * The holder whose imageGrid is passed to updateImageBounds on each tap.
     */
    final CircleAdapter.CircleViewHolder viewHolder;

    CircleImagePostClickListener(CircleAdapter circleAdapter, CircleAdapter.CircleViewHolder viewHolder) {
        this.adapter = circleAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int indexs, List<UserViewInfo> list) {
        // indexs must be a valid index into list, or get throws before anything else runs.
        Log.d("onItemImageClick", list.get(indexs).getUrl());
        // Runs before the list is passed on below.
        this.adapter.updateImageBounds(list, this.viewHolder.imageGrid);
        // The context must be an Activity. The cast throws otherwise.
        com.previewlibrary.GPreviewBuilder from = com.previewlibrary.GPreviewBuilder.from((Activity) context);
        from.setData(list);
        // The same index used to log the URL picks the first image shown.
        from.setCurrentIndex(indexs);
        from.setSingleFling(true);
        from.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Dot);
        from.start();
    }
}
