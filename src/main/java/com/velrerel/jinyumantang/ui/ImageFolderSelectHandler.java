package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;

/**
 * Switches the image grid when a folder is chosen in the popup.
 */
class ImageFolderSelectHandler implements FolderItemAdapter.OnFolderSelectListener {
    final BarCodeSelectImgActivity activity;

    ImageFolderSelectHandler(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(int folderIndex) {
        // Reselecting the current folder skips reloading the images. The popup is still dismissed.
        if (activity.selectedIndex != folderIndex) {
            activity.selectedIndex = folderIndex;
            // Index 0 is the "all images" entry, so real folders are offset by one. For example,
            // folderIndex 3 reads folderDirs.get(2) and folders.get(2).
            if (folderIndex == 0) {
                activity.imageAdapter.setFiles(activity.files);
                activity.tvFolder.setText("所有图片");
            } else {
                activity.imageAdapter.setFiles(activity.folders.get(folderIndex - 1));
                activity.tvFolder.setText(activity.folderDirs.get(folderIndex - 1).getName());
            }

        }
        activity.popupWindow.dismiss();
    }
}
