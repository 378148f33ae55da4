package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Click handler for Video1Adapter views. Its click does nothing.
 */
class VideoAdapterNoOpClickListener implements View.OnClickListener {
    final Video1Adapter adapter;

    VideoAdapterNoOpClickListener(Video1Adapter video1Adapter) {
        this.adapter = video1Adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
