package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

class ImagePreviewFinishListener implements ImagePreviewFragment.ImagePreviewListener {
   final ImageAndVideoSelectActivity activity;

   ImagePreviewFinishListener(ImageAndVideoSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      // Redraws the whole grid once the preview fragment reports it has finished.
      this.activity.adapter.notifyDataSetChanged();
   }
}
