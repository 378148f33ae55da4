/*
 * Fills a circle post's nine-grid image view by loading each UserViewInfo URL with Glide into the
 * cell ImageView that the base class generates.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class CircleImageLoader extends com.jaeger.ninegridimageview.NineGridImageViewAdapter<UserViewInfo> {
    final CircleAdapter.CircleViewHolder holder;

    CircleImageLoader(CircleAdapter.CircleViewHolder circleViewHolder) {
        this.holder = circleViewHolder;
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int i, List<UserViewInfo> list) {
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo userViewInfo) {
        // Glide shows circle_default_image_bg in the cell until the image at getUrl() has loaded,
        // and the request is bound to the context the grid passes in.
        Glide.with(context).load(userViewInfo.getUrl()).placeholder(R.drawable.circle_default_image_bg).into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }
}
