package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

/**
 * Receives the preview fragment's finish callback for the bar-code image picker and has the grid
 * adapter rebind every visible cell from the data it already holds.
 */
class BarCodePreviewFinishListener implements ImagePreviewFragment.ImagePreviewListener {
    final BarCodeSelectImgActivity activity;

    BarCodePreviewFinishListener(BarCodeSelectImgActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        // Redraws the image grid from the adapter's current data once the preview closes.
        activity.imageAdapter.notifyDataSetChanged();
    }
}
