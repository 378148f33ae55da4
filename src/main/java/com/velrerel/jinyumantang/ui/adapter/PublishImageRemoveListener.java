/*
 * Forwards a click on a cell's remove control to the adapter's listener as onItemDelete with the
 * creation-time position, so that listener must already be set.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

class PublishImageRemoveListener implements View.OnClickListener {
    final PublishImagesAdapter adapter;
    final int position;

    PublishImageRemoveListener(PublishImagesAdapter publishImagesAdapter, int i) {
        this.adapter = publishImagesAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemDelete(this.position);
    }
}
