/*
 * Supplies images to a nine-grid view for a post under review. Each cell loads its model's URL
 * with Glide and shows a placeholder until the load finishes. Cell views come from the base class
 * unchanged.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class PostNineGridAdapter extends NineGridImageViewAdapter<UserViewInfo> {

    final CircleReviewPostAdapter.PostViewHolder holder;

    PostNineGridAdapter(CircleReviewPostAdapter.PostViewHolder holder) {
        this.holder = holder;
    }

    @Override
    protected void onDisplayImage(Context context, ImageView imageView, UserViewInfo model) {
        // The placeholder drawable stays visible while the image loads, and Glide cancels any
        // earlier load on a reused ImageView.
        Glide.with(context).load(model.getUrl()).placeholder(R.drawable.product_pay).into(imageView);
    }

    /**
     * This method's body is empty, so taps are handled by ReviewPostImageClickListener instead.
     */
    @Override
    protected void onItemImageClick(Context context, ImageView imageView, int index, List<UserViewInfo> list) {
    }

    /**
     * Overriding without changing anything keeps the library's default cell view.
     */
    @Override
    protected ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }
}
