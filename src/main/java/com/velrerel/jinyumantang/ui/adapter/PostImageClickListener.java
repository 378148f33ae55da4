package com.velrerel.jinyumantang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.a_2;
import com.previewlibrary.e_2;
import com.velrerel.jinyumantang.bean.UserViewInfo;

import java.util.List;

class PostImageClickListener implements a_2<UserViewInfo> {

    final CircleReviewPostAdapter adapter;
    final CircleReviewPostAdapter.PostViewHolder holder;

    PostImageClickListener(CircleReviewPostAdapter.PostViewHolder holder, CircleReviewPostAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void a(Context context, ImageView imageView, int index, List<UserViewInfo> list) {
        // index is the tapped cell within list, and list must contain it.
        Log.d("onItemImageClick", list.get(index).getUrl());
        holder.showImage(list);
        // The context must be an Activity, or this cast throws.
        e_2 previewBuilder = e_2.a((Activity) context);
        previewBuilder.a(list);
        previewBuilder.a(index);
        previewBuilder.a(e_2.a_2.Dot);
        previewBuilder.a();
    }
}
