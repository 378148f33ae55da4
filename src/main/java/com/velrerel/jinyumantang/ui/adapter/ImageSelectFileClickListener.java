/*
 * Passes the file bound to an image cell to the adapter's image-selected listener on tap; nothing
 * happens while no listener is set.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import java.io.File;

class ImageSelectFileClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final File file;

    ImageSelectFileClickListener(ImageSelectAdapter adapter, File file) {
        this.adapter=adapter;
        this.file=file;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.listener!=null) {
            this.adapter.listener.onImageSelected(this.file);
        }
    }
}
