/*
 * Redraws the image picker's grid when an image preview fragment finishes, so any selection
 * changes made during the preview appear in the list.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.fragment.ImagePreviewFragment;

class ImagePreviewFinishListener implements ImagePreviewFragment.ImagePreviewListener {
   final BarCodeSelectImgActivity activity;

   ImagePreviewFinishListener(BarCodeSelectImgActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      this.activity.imageAdapter.notifyDataSetChanged();
   }
}
