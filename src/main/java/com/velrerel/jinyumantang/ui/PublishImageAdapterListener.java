/*
 * Handles taps and deletes in the publish image grid. A tap on the trailing add cell opens an add
 * menu, while a tap on an existing item opens a replace menu and records which item to swap. A
 * delete keeps imageFiles, imageUrls and the video fields in step, then redraws the grid.
 */
package com.velrerel.jinyumantang.ui;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.WindowManager;

import com.velrerel.jinyumantang.popup.SelectImagePopWindow;
import com.velrerel.jinyumantang.ui.adapter.PublishImagesAdapter;

import java.io.File;

class PublishImageAdapterListener implements PublishImagesAdapter.ImageActionListener{
    final PublishActivity activity;

    PublishImageAdapterListener(PublishActivity activity) {
        this.activity = activity;
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onItemClick(int position) {
        //点击到了添加图片
        if(position==activity.getImageCount()){
            // An add leaves replaceIndex alone; only the replace branch records the clicked
            // index.
            activity. isReplaceImage = false;

            // A new popup replaces any earlier one held in popupWindow. The add branch pairs the
            // add menu listener with the add dismiss listener, and the replace branch uses the
            // replace pair.
            activity. popupWindow = new SelectImagePopWindow(activity, activity.limitOptions, new PublishAddImageMenuListener(this));
            activity. popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            activity. popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity. popupWindow.showAtLocation(activity. rvImages, Gravity.BOTTOM, 0, 0);
            activity. popupWindow.setOnDismissListener(new PublishAddMenuDismissListener(this));
            // The window is set to alpha 0.3 while the menu is showing.
            activity.setWindowAlpha(0.3f);
        }else {
            // replaceIndex holds the index of the image being replaced.
            activity.replaceIndex = position;
            activity.isReplaceImage = true;
            activity. popupWindow = new SelectImagePopWindow(activity, activity.limitOptions, new PublishReplaceImageMenuListener(this));
            activity. popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
            activity. popupWindow.setWindowLayoutType(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity. popupWindow.showAtLocation(activity. rvImages, Gravity.BOTTOM, 0, 0);
            activity. popupWindow.setOnDismissListener(new PublishReplaceMenuDismissListener(this));
            activity.setWindowAlpha(0.3f);

        }
    }

    @Override
    public void onItemDelete(int position) {
        // mp4 entries remove nothing from imageUrls but clear the video URLs; other files remove
        // the imageUrls entry at the same position.
        if (!((File) activity.imageFiles.get(position)).toString().endsWith("mp4")){
            activity.imageUrls.remove(position);
        } else {
            activity.videoUrl = "";
            activity.videoPreviewUrl = null;
        }
        // imageFiles is read for the mp4 check before this removal, so the check and both removals
        // use the same position.
        activity.imageFiles.remove(position);
        activity.imageAdapter.notifyDataSetChanged();
    }

}
