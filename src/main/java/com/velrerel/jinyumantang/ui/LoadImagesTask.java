/*
 * Runs on a background thread to query the device's external image store for file paths ordered by
 * modification date, keep those LoadImagesFileFilter accepts, and fill the activity's shared
 * lists. files gets every accepted image, while folderDirs and folders group the same images by
 * parent directory. When the work ends, onPostExecute on the main thread hands files to the
 * adapter and sets the folder label, so the lists are complete before the UI reads them.
 */
package com.velrerel.jinyumantang.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

class LoadImagesTask extends AsyncTask<String, Integer, String> {

    final BarCodeSelectImgActivity activity;

    LoadImagesTask(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        Cursor cursor = null;
        try {
            ContentResolver cr = activity.getContentResolver();
            final String[] projection = {MediaStore.Images.Media.DATA};
            final String order = MediaStore.Images.Media.DATE_MODIFIED;
            final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // The rows come sorted by DATE_MODIFIED ascending. A failed query leaves cursor null,
            // and the loop below is then skipped.
            cursor = cr.query(uri, projection, null, null, order);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (cursor != null) try {
            LoadImagesFileFilter fileFilter = new LoadImagesFileFilter(this);
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(0);
                File file = new File(imagePath);
                if (!fileFilter.accept(file)) continue;
                // Inserting at index 0 reverses the ascending query order, so files ends with the
                // newest image first.
                activity.files.add(0, file);
                File parentFile = file.getParentFile();
                // folderDirs and folders are parallel: index i of one matches index i of
                // the other.
                int idx = activity.folderDirs.indexOf(parentFile);
                if (idx < 0) {
                    activity.folderDirs.add(parentFile);
                    ArrayList<File> fs = new ArrayList<>();
                    fs.add(0, file);
                    activity.folders.add(fs);
                } else {
                    ArrayList<File> fs = activity.folders.get(idx);
                    fs.add(file);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // This finally belongs to the try guarded by the null check, so close runs only for a
            // non-null cursor.
            cursor.close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        activity.imageAdapter.setFiles(activity.files);
        activity.tvFolder.setText("所有图片");
    }
}
