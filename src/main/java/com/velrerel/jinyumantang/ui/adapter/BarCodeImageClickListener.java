/*
 * Hands the file bound to a bar-code image cell to the adapter's select listener when the cell is
 * tapped; with no listener set the tap does nothing.
 */
package com.velrerel.jinyumantang.ui.adapter;

import android.view.View;

import java.io.File;

class BarCodeImageClickListener implements View.OnClickListener {
    final BarCodeImageSelectAdapter adapter;
    final File file;

    BarCodeImageClickListener(BarCodeImageSelectAdapter adapter, File file) {
        this.adapter=adapter;
        this.file=file;
    }

    @Override
    public void onClick(View v) {
        if(this.adapter.selectListener!=null) {
            this.adapter.selectListener.selectFile(this.file);
        }
    }
}
