/*
 * Forwards a file picked in the barcode image grid to the activity's preview, together with the
 * adapter's current selection.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.BarCodeImageSelectAdapter;

import java.io.File;

class BarCodeSelectCallback implements BarCodeImageSelectAdapter.FileSelectListener{
    final BarCodeSelectImgActivity activity;

    BarCodeSelectCallback(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }
    //文件选取回调
    @Override
    public void selectFile(File file) {
        // Null goes in as the second preview argument; the selected list is read from imageAdapter
        // at the moment of the click.
        activity.showImagePreview(file,null, activity.imageAdapter.getSelectedFiles());
    }
}
