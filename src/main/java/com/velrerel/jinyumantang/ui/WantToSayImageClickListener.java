/*
 * Reacts to taps and deletes in the grid of images attached to a post. A tap on the cell just past
 * the last image opens the source menu to add an image, and a tap on an image opens the same menu
 * to replace it. Delete removes an entry from two parallel lists at the same index and redraws the
 * grid.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.WindowManager;

import com.velrerel.jinyumantang.popup.SelectImagePopWindow;
import com.velrerel.jinyumantang.ui.adapter.PublishImagesAdapter;

class WantToSayImageClickListener implements PublishImagesAdapter.ImageActionListener {
   final WantToSayActivity activity;

   WantToSayImageClickListener(WantToSayActivity activity) {
      this.activity = activity;
   }

   @Override
   @RequiresApi(
      api = Build.VERSION_CODES.M
   )
   public void onItemClick(int position) {
      // A position equal to the image count is the cell after the last image: with 3 images it is
      // position 3, while positions 0 to 2 are existing images.
      if(position == this.activity.getImageCount()) {
         // Add mode uses the add variants of the menu listener and the dismiss listener.
         this.activity.isReplaceImage = false;
         this.activity.popupWindow = new SelectImagePopWindow(this.activity, this.activity.options, new ImageSourceDialogListener(this));
         this.activity.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
         this.activity.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         this.activity.popupWindow.showAtLocation(this.activity.rvImages, Gravity.BOTTOM, 0, 0);
         this.activity.popupWindow.setOnDismissListener(new WantToSayAddMenuDismissListener(this));
         this.activity.setWindowAlpha(0.3F);
      } else {
         this.activity.isReplaceImage = true;
         // pickIndex records which image the choice applies to; isReplaceImage marks this mode.
         this.activity.pickIndex = position;
         this.activity.popupWindow = new SelectImagePopWindow(this.activity, this.activity.options, new ReplaceImageSourceDialogListener(this));
         this.activity.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
         this.activity.popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_FULLSCREEN);
         this.activity.popupWindow.showAtLocation(this.activity.rvImages, Gravity.BOTTOM, 0, 0);
         this.activity.popupWindow.setOnDismissListener(new WantToSayReplaceMenuDismissListener(this));
         this.activity.setWindowAlpha(0.3F);
      }

   }

   @Override
   public void onItemDelete(int position) {
      // imageFiles and imagePaths must stay index-aligned, because removing from only one would
      // shift the later entries out of step. position must be valid in both lists, or remove
      // throws.
      this.activity.imageFiles.remove(position);
      this.activity.imagePaths.remove(position);
      this.activity.imagesAdapter.notifyDataSetChanged();
   }
}
