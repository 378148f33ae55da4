/*
 * Turns one picked image into a preview request: the file is wrapped in a new one-element list and
 * passed, with the adapter's current selection, to showImagePreview on BarCodeSelectImgActivity.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.ImageSelectAdapter;

import java.io.File;
import java.util.ArrayList;

class ImageSelectCallback implements ImageSelectAdapter.OnImageSelectListener {
    final BarCodeSelectImgActivity activity;

    ImageSelectCallback(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(File imageFile) {
        ArrayList selectImages = new ArrayList<>();
        selectImages.add(imageFile);
        activity.showImagePreview(imageFile, selectImages, activity.imageAdapter.getSelectedFiles());
    }
}
