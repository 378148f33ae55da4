/*
 * Links a tap on a PostAdapter row to that row's commentInput and leaves the focus work to the
 * adapter's requestEditFocus.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Moves focus to this holder's comment input when the bound view is clicked.
 */
class PostCommentClickListener implements View.OnClickListener {
    final PostAdapter adapter;
    final PostAdapter.PostViewHolder holder;

    PostCommentClickListener(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's commentInput is read at each click, not when the listener is made.
        adapter.requestEditFocus(holder.commentInput);
    }
}
