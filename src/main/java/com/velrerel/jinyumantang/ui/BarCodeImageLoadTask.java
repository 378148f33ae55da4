/*
 * Queries MediaStore for image paths on a background thread and keeps those the filter accepts. It
 * groups them by parent directory into the activity's shared lists, and onPostExecute then shows
 * the full list on the main thread. files, folderDirs and folders belong to the activity and this
 * task only appends to them, never clearing, so they must be empty when the task starts.
 */
package com.velrerel.jinyumantang.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Scans device images off the main thread into files and the parallel lists folderDirs and
 * folders, where entry i holds the images of folder i.
 */
class BarCodeImageLoadTask extends AsyncTask<String, Integer, String> {
    final BarCodeSelectImgActivity activity;

    BarCodeImageLoadTask(BarCodeSelectImgActivity activity){
        this.activity=activity;
    }
    @Override
    protected String doInBackground(String... strings) {

        // Only DATA is projected, so column 0 of each row is the file path.
        final String[] IMAGE_PROJECTION={
                MediaStore.Images.Media.DATA
        };
        Cursor imageCursor = null;
        try{
            // Rows come in ascending modification date; a failed query leaves every list empty.
            imageCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_MODIFIED);
        }catch (Throwable e) {
            e.printStackTrace();
        }

        if (imageCursor != null){
            FileFilter mFileFilter=new BarCodeImageFileFilter(this);

            try {
                while (imageCursor.moveToNext()) {
                    // Column 0 is DATA, the single projected column.
                    String path = imageCursor.getString(0);
                    File file = new File(path);
                    if (!mFileFilter.accept(file)) {
                        continue;
                    }
                    // Inserting at the front makes allImages newest first, while each folder list,
                    // appended at the end, stays oldest first.
                    activity.files.add(0, file);
                    File folderFile = file.getParentFile();
                    // File.equals compares paths, which groups images by parent directory.
                    int index = activity.folderDirs.indexOf(folderFile);
                    if (index < 0) {
                        // 如果未添加List<File>，则添加并新建List<File>;
                        activity.folderDirs.add(folderFile);
                        // folderDirs and folders grow together here, which keeps index i of one
                        // matching index i of the other.
                        ArrayList<File> images = new ArrayList<File>();
                        images.add(0, file);
                        activity.folders.add(images);
                    } else {
                        // Later images of a folder already seen are appended to its list.
                        activity.folders.get(index).add(file);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // The cursor is closed in finally, so it is released even when a row throws.
                imageCursor.close();
            }
        }

        // The return value carries nothing; the results are in the activity's lists.
        return null;
    }

    @Override
    protected void onPostExecute(String res) {
        // Runs even when the scan found nothing.
        activity.imageAdapter.setFiles(activity.files);
        // Resets the label to the all-images entry that matches the list just set.
        activity.tvFolder.setText("所有图片");

    }
}
