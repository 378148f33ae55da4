package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

class ImagePreviewFinishListener3 implements ImagePreviewFragment.ImagePreviewListener {
    final BarCodeSelectImgActivity activity;

    ImagePreviewFinishListener3(BarCodeSelectImgActivity activity){
        this.activity=activity;
    }
    @Override
    public void onFinish() {
        // Redraws the image grid from the adapter's current data once the preview closes.
        activity.imageAdapter.notifyDataSetChanged();
    }
}
