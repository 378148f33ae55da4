/*
 * Opens the video player activity for one fixed video URL, using the review adapter's context to
 * start it.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;

class VideoPlayClickListener implements View.OnClickListener {
    final CircleReviewAdapter adapter;
    final String videoUrl;

    VideoPlayClickListener(CircleReviewAdapter adapter, String videoUrl) {
        this.adapter = adapter;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onClick(View view) {
        // 播放视频
        GPVideoPlayerActivity.startActivity(adapter.context, videoUrl);
    }
}
