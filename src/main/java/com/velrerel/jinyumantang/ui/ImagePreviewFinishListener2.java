package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

/**
 * Redraws every cell of the image grid once the preview fragment reports that it has finished.
 */
class ImagePreviewFinishListener2 implements
    ImagePreviewFragment.ImagePreviewListener {

    final BarCodeSelectImgActivity activity;

    ImagePreviewFinishListener2(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.imageAdapter.notifyDataSetChanged();
    }
}
