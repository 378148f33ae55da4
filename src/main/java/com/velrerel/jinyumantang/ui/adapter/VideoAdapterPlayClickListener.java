/*
 * Starts GPVideoPlayerActivity with the adapter's context for the video URL of the captured
 * UserViewInfo, reading the URL at click time rather than at creation.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;
import com.velrerel.jinyumantang.bean.UserViewInfo;

class VideoAdapterPlayClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final UserViewInfo info;

    VideoAdapterPlayClickListener(VideoAdapter videoAdapter, UserViewInfo userViewInfo) {
        this.adapter = videoAdapter;
        this.info = userViewInfo;
    }

    @Override
    public void onClick(View view) {
        GPVideoPlayerActivity.startActivity(this.adapter.context, this.info.getVideoUrl());
    }
}
