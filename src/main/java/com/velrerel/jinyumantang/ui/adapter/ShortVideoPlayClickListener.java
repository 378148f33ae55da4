/*
 * Starts GPVideoPlayerActivity when a short video row is tapped. It looks up the post by the
 * position stored at bind time and takes the video URL of that post's first media entry.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;

class ShortVideoPlayClickListener implements View.OnClickListener {
    final ShortVideoAdapter adapter;
    /**
     * Read only at click time, so it must still index the same post in the adapter's list.
     */
    final int position;

    ShortVideoPlayClickListener(ShortVideoAdapter shortVideoAdapter, int i) {
        this.adapter = shortVideoAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Plays the video of the first media entry of the post at the bind-time position. An empty
        // media list throws here.
        GPVideoPlayerActivity.startActivity(this.adapter.activity, this.adapter.posts.get(this.position).getImgUrlList().get(0).getVideoUrl());
    }
}
