/*
 * Draws the pictures in a PostAdapter row's nine-grid view by loading each UserViewInfo URL with
 * Glide into the cell ImageView that the base class creates.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class PostImageLoader extends com.jaeger.ninegridimageview.NineGridImageViewAdapter<UserViewInfo> {
    final PostAdapter.PostViewHolder holder;

    PostImageLoader(PostAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int i, List<UserViewInfo> list) {
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo userViewInfo) {
        // circle_default_image_bg fills the cell until Glide finishes loading, and the request is
        // tied to the context the grid supplies.
        Glide.with(context).load(userViewInfo.getUrl()).placeholder(R.drawable.circle_default_image_bg).into(imageView);
    }

    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }
}
