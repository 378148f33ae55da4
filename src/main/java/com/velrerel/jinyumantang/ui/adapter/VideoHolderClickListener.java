package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Moves focus to this holder's input field when the bound view is clicked.
 */
class VideoHolderClickListener implements View.OnClickListener {
    final Video1Adapter adapter;
    final Video1Adapter.VideoHolder holder;

    VideoHolderClickListener(Video1Adapter video1Adapter, Video1Adapter.VideoHolder videoHolder) {
        this.adapter = video1Adapter;
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.focusEditText(this.holder.inputEditText);
    }
}
