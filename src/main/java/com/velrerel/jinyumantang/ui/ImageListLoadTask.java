package com.velrerel.jinyumantang.ui;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Scans MediaStore images off the UI thread and fills the activity's flat list and per-folder
 * lists. The adapter is handed the result only in onPostExecute, on the UI thread.
 */
class ImageListLoadTask extends AsyncTask<String, Integer, String> {
   final BarCodeSelectImgActivity activity;

   ImageListLoadTask(BarCodeSelectImgActivity activity) {
      this.activity = activity;
   }

   @Override
   protected String doInBackground(String... params) {
      Cursor cursor = null;
      String[] projection = new String[]{"_data"};

      try {
         // Rows come sorted by date_modified ascending. Inserting each accepted file at index 0
         // leaves files newest first. If the query throws, cursor stays null and the scan is
         // skipped.
         cursor = this.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, (String)null, (String[])null, "date_modified");
      } catch (Throwable e) {
         e.printStackTrace();
      }

      if(cursor != null) {
         FileFilter ff = new ImageFileFilter(this);

         try {
            while(cursor.moveToNext()) {
               File file = new File(cursor.getString(0));
               if(ff.accept(file)) {
                  this.activity.files.add(0, file);
                  File parentFile = file.getParentFile();
                  // folderDirs and folders are parallel lists: a folder's index in one is the
                  // index of its image list in the other. Within a folder, files are appended, so
                  // those lists stay oldest first.
                  int folderIndex = this.activity.folderDirs.indexOf(parentFile);
                  if(folderIndex < 0) {
                     this.activity.folderDirs.add(parentFile);
                     ArrayList imageFiles = new ArrayList();
                     imageFiles.add(0, file);
                     this.activity.folders.add(imageFiles);
                  } else {
                     ((ArrayList)this.activity.folders.get(folderIndex)).add(file);
                  }
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         } finally {
            // Runs even when the loop throws, and files added before the failure are kept.
            cursor.close();
         }
      }

      return null;
   }

   @Override
   protected void onPostExecute(String result) {
      this.activity.imageAdapter.setFiles(this.activity.files);
      this.activity.tvFolder.setText("所有图片");
   }
}
