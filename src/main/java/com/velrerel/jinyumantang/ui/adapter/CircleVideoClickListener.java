/*
 * Plays a circle post's video by handing the URL, which is fixed when the listener is made, to
 * GPVideoPlayerActivity.startActivity with the adapter's context.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import com.velrerel.jinyumantang.ui.GPVideoPlayerActivity;

class CircleVideoClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final String videoUrl;

    CircleVideoClickListener(CircleAdapter adapter, String str) {
        this.adapter = adapter;
        this.videoUrl = str;
    }

    @Override
    public void onClick(View view) {
        GPVideoPlayerActivity.startActivity(this.adapter.context, this.videoUrl);
    }
}
