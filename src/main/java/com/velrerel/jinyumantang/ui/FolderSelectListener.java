package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Switches the image grid to the chosen folder. Index 0 is the "all images" entry, so real folders
 * are offset by one.
 */
class FolderSelectListener implements FolderItemAdapter.OnFolderSelectListener {

    final ImageAndVideoSelectActivity activity;

    FolderSelectListener(ImageAndVideoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(int position) {
        // Choosing the current folder again skips the reload, but the popup is still dismissed.
        if (activity.selectedFolderIndex != position) {
            activity.selectedFolderIndex = position;
            if (position == 0) {
                activity.imageAdapter.setFiles(activity.allImages);
                activity.folderNameText.setText("\u6240\u6709\u56fe\u7247");
            } else {
                // folderImages and folders must be parallel lists. Position 3 uses entry 2 of
                // both.
                activity.imageAdapter.setFiles((ArrayList) activity.folderImages.get(position - 1));
                activity.folderNameText.setText(((File) activity.folders.get(position - 1)).getName());
            }
        }
        activity.folderPopup.dismiss();
    }
}
