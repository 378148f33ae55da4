/*
 * Opens a full-screen preview of a circle post's image grid at the tapped image. Bounds are
 * refreshed against the holder's grid first. GPreviewBuilder then gets the whole list, the tapped
 * index and a dot indicator.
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

class CircleImageClickListener implements ItemImageClickListener<UserViewInfo> {
    final CircleAdapter adapter;
    final CircleAdapter.CircleViewHolder holder;

    CircleImageClickListener(CircleAdapter adapter, CircleAdapter.CircleViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onItemImageClick(Context context, ImageView imageView, int index, List<UserViewInfo> list) {
        Log.d("onItemImageClick", list.get(index).getUrl());

        // Runs before the builder takes the list, so the preview gets the refreshed entries.
        adapter.updateImageBounds(list, holder.imageGrid);
        // The cast needs the click to come from an Activity context; any other context throws
        // ClassCastException.
        GPreviewBuilder previewBuilder = GPreviewBuilder.from((Activity) context);
        previewBuilder.setData(list);
        previewBuilder.setCurrentIndex(index);
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot);
        previewBuilder.start();
    }
}
