/*
 * Forwards a click on a publish-image cell to the adapter's listener as onItemClick with the
 * position fixed at creation, so that listener must already be set.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class PublishImageClickListener implements View.OnClickListener {
    final PublishImagesAdapter adapter;
    final int position;

    PublishImageClickListener(PublishImagesAdapter publishImagesAdapter, int i) {
        this.adapter = publishImagesAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
