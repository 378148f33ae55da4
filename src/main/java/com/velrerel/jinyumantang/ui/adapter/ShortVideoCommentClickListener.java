/*
 * Connects a short video row's comment view to that row's inputEditText. The adapter's
 * focusEditText makes the field focusable and requests focus; this listener only supplies the
 * holder.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Moves focus to this holder's input field when the bound view is clicked.
 */
class ShortVideoCommentClickListener implements View.OnClickListener {
    final ShortVideoAdapter adapter;
    final ShortVideoAdapter.VideoHolder holder;

    ShortVideoCommentClickListener(ShortVideoAdapter shortVideoAdapter, ShortVideoAdapter.VideoHolder videoHolder) {
        this.adapter = shortVideoAdapter;
        this.holder = videoHolder;
    }

    @Override
    public void onClick(View view) {
        this.adapter.focusEditText(this.holder.inputEditText);
    }
}
