/*
 * Holds the ShortVideoAdapter given at construction; one instance is made on every row bind, and
 * it stores no position or holder.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

/**
 * Click handler for the like view of ShortVideoAdapter rows. Its click does nothing.
 */
class ShortVideoLikeClickListener implements View.OnClickListener {
    final ShortVideoAdapter adapter;

    ShortVideoLikeClickListener(ShortVideoAdapter shortVideoAdapter) {
        this.adapter = shortVideoAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
