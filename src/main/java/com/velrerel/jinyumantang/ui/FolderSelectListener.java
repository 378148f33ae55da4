/*
 * Handles a folder choice in the folder popup of BarCodeSelectImgActivity. It swaps the image list
 * and folder label that the activity shares, then closes the popup. Position 0 is the entry for
 * all files, and later positions map onto the activity's folders and folderDirs lists.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;

import java.io.File;
import java.util.ArrayList;

class FolderSelectListener implements FolderItemAdapter.OnFolderSelectListener {

    final BarCodeSelectImgActivity activity;

    FolderSelectListener(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(int position) {
        // Picking the folder that is already selected skips the reload and only dismisses the
        // popup.
        if (activity.selectedIndex != position) {
            activity.selectedIndex = position;
            // Position 0 is not backed by a folder entry, so it shows the activity's full files
            // list under a fixed label.
            if (position == 0) {
                activity.imageAdapter.setFiles(activity.files);
                activity.tvFolder.setText("\u6240\u6709\u56fe\u7247");
            } else {
                // folders and folderDirs must be parallel lists. Position 3 uses entry 2 of
                // both.
                activity.imageAdapter.setFiles((ArrayList) activity.folders.get(position - 1));
                activity.tvFolder.setText(((File) activity.folderDirs.get(position - 1)).getName());
            }
        }
        // Runs on every selection, including a repeat of the current one.
        activity.popupWindow.dismiss();
    }
}
