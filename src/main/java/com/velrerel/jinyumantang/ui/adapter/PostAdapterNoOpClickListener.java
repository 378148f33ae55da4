/*
 * Holds a PostAdapter reference for a click listener whose onClick does nothing, so a click has no
 * effect.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class PostAdapterNoOpClickListener implements View.OnClickListener {
    final PostAdapter adapter;

    PostAdapterNoOpClickListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
