/*
 * Turns one tapped image into a preview request on BarCodeSelectImgActivity, wrapping it in a
 * one-item list and passing the adapter's current selection alongside.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.ImageSelectAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Reports a single tapped image back to the activity.
 */
class SingleImageSelectCallback implements ImageSelectAdapter.OnImageSelectListener {
    final BarCodeSelectImgActivity activity;

    SingleImageSelectCallback(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(File image) {
        // A new list on each tap, so the preview list holds this image alone.
        ArrayList<File> singleList = new ArrayList<>();
        singleList.add(image);
        // imageAdapter must be set on the activity before any tap.
        activity.showImagePreview(image, singleList, activity.imageAdapter.getSelectedFiles());
    }
}
