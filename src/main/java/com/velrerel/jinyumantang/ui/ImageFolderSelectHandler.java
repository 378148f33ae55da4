package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;

/**
 * Switches the image grid when a folder is chosen in the popup.
 */
class ImageFolderSelectHandler implements FolderItemAdapter.OnFolderSelectListener {
    final ImageSelectActivity activity;

    ImageFolderSelectHandler(ImageSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(int folderIndex) {
        // Reselecting the current folder skips reloading the images. The popup is still dismissed.
        if (activity.currentFolderIndex != folderIndex) {
            activity.currentFolderIndex = folderIndex;
            // Index 0 is the "all images" entry, so real folders are offset by one. For example,
            // folderIndex 3 reads folders.get(2) and folderImages.get(2).
            if (folderIndex == 0) {
                activity.imageAdapter.setImages(activity.allImages);
                activity.folderNameText.setText("所有图片");
            } else {
                activity.imageAdapter.setImages(activity.folderImages.get(folderIndex - 1));
                activity.folderNameText.setText(activity.folders.get(folderIndex - 1).getName());
            }

        }
        activity.folderPopup.dismiss();
    }
}
