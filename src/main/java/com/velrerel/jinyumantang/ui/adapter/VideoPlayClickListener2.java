package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;
import com.velrerel.jinyumantang.bean.Post;
import com.velrerel.jinyumantang.bean.UserViewInfo;

class VideoPlayClickListener2 implements View.OnClickListener {
    final Video1Adapter adapter;
    final int position;

    VideoPlayClickListener2(Video1Adapter video1Adapter, int i) {
        this.adapter = video1Adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Plays the video of the first media entry of the post at the bind-time position. An empty
        // media list throws here.
        GPVideoPlayerActivity.startActivity(this.adapter.activity, ((UserViewInfo) ((Post) this.adapter.posts.get(this.position)).getImgUrlList().get(0)).getVideoUrl());
    }
}
