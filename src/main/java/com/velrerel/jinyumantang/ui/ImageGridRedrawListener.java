/*
 * Plays the same role as BarCodePreviewFinishListener: it is a preview-finish hook that makes
 * BarCodeSelectImgActivity's image adapter rebind.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

/**
 * Redraws every cell of the image grid once the preview fragment reports that it has finished.
 */
class ImageGridRedrawListener implements
    ImagePreviewFragment.ImagePreviewListener {

    final BarCodeSelectImgActivity activity;

    ImageGridRedrawListener(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // A full notify rebinds all cells instead of tracking which positions changed.
        activity.imageAdapter.notifyDataSetChanged();
    }
}
