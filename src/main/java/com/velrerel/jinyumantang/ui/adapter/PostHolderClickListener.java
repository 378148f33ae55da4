package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Moves focus to this holder's comment input when the bound view is clicked.
 */
class PostHolderClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostAdapter.PostViewHolder holder;

    PostHolderClickListener(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.requestEditFocus(holder.commentInput);
    }
}
