/*
 * Plays a video for one row when that row is tapped. It looks up the row's post and passes that
 * post's video URL to the player screen.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;

class VideoClickListener implements View.OnClickListener{

    final CircleReviewVideoAdapter adapter;
    final int position;

    VideoClickListener(CircleReviewVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row's post must have at least one media entry, and the video URL is read from the
        // first one.
        GPVideoPlayerActivity.startActivity(adapter.activity,adapter.posts.get(position).getImgUrlList().get(0).getVideoUrl());
    }
}
