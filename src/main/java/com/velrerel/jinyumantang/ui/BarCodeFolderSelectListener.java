/*
 * Reacts to a pick in the folder popup by pointing the shared image adapter at either the full
 * image list or one folder's list, updating the folder label, and closing the popup. It reads and
 * writes selectedIndex, files, folders and folderDirs on BarCodeSelectImgActivity, the same lists
 * that BarCodeImageLoadTask fills, so an index chosen here lines up with the folder entries that
 * the scan built.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.ui.adapter.FolderItemAdapter;


/**
 * Switches the image grid between all images and a single folder.
 */
class BarCodeFolderSelectListener implements FolderItemAdapter.OnFolderSelectListener{
    final BarCodeSelectImgActivity activity;

    BarCodeFolderSelectListener(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }
    //文件夹选取回调接口
    @Override
    public void onFolderSelected(int position) {
        // Choosing the folder already shown skips the reload but still closes the popup.
        if (activity. selectedIndex != position) {
            activity. selectedIndex = position;
            // Index 0 is the all-images entry, so folder lists are offset by one: position 3 reads
            // folders and folderDirs at 2.
            if (position == 0) {
                activity. imageAdapter.setFiles(activity. files);
                activity. tvFolder.setText("所有图片");
            } else {
                activity.imageAdapter.setFiles(activity.folders.get(position - 1));
                activity.tvFolder.setText(activity.folderDirs.get(position - 1).getName());
            }
        }
        activity. popupWindow.dismiss();
    }
}
