/*
 * Names media files in a public Pictures subfolder and saves one still frame of a video there as a
 * JPEG. createMediaFile makes the folder if needed, builds a timestamped path and records it in
 * lastFile. VideoFrameTask calls createMediaFile on a background thread and writes the frame to
 * that path. It then hands the file to a FrameCallback on the main thread through AsyncTask's
 * onPostExecute.
 */
package com.velrerel.jinyumantang.common;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MediaUtils {
    /**
     * Set on every successful createMediaFile call, including calls made by VideoFrameTask, so it
     * holds the most recent path; the file itself is not created.
     */
    public static File lastFile;

    // type: 1 = image, 2 = video
    public static File createMediaFile(int type) {
        /**根据文件夹是否存在创建文件夹及文件*/
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "image");
        //若文件夹不存在
        if (!mediaStorageDir.exists()) {
            //若文件夹创建失败
            if (!mediaStorageDir.mkdirs()) {
                // If the folder cannot be created this returns null.
                return null;
            }
        }
        /**创建文件名字*/
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == 1) {
            //创建图片名字
            String imageName = "IMG_" + timeStamp + ".jpg";
            //创建媒体文件
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + imageName);
        } else if (type == 2) {
            //创建视频名字
            String videoName = "VID_" + timeStamp + ".mp4";
            //创建媒体文件
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + videoName);
        } else {
            // Any type other than 1 or 2 gives null and leaves lastFile unchanged.
            return null;
        }
        lastFile = mediaFile;
        return mediaFile;
    }

    public static void saveVideoFrame(String videoPath, FrameCallback frameCallback) {
        // The task runs on AsyncTask's executor; the callback fires on the main thread only when a
        // frame was written.
        new VideoFrameTask(frameCallback).execute(videoPath);
    }


    public interface FrameCallback {
        void onFrameSaved(File file);
    }

    public static class VideoFrameTask extends AsyncTask<String, Integer, File> {

        private FrameCallback listener;

        public VideoFrameTask(FrameCallback listener) {
            super();
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... path) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                // Paths starting with http (https too) use the network overload with an empty
                // header map; anything else is read as a local file path.
                if (path[0].startsWith("http")) {
                    // 根据url获取缩略图
                    media.setDataSource(path[0], new HashMap<String, String>());
                } else {
                    //根据本地路径获取缩略图
                    media.setDataSource(path[0]);
                }
                // With no time argument the retriever chooses which frame to return.
                Bitmap bitmap = media.getFrameAtTime();
                File file = MediaUtils.createMediaFile(1);
                // No frame, or no folder to save it in: nothing is saved.
                if (bitmap == null || file == null) {
                    return null;
                }
                if (file.exists()) {
                    // An earlier file with the same name from the same second is removed, so the
                    // new frame replaces it.
                    file.delete();
                }
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // JPEG at quality 90 out of 100; a failed write leaves no frame saved.
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                        return null;
                    }
                    out.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                return file;
            } finally {
                try {
                    // The retriever is released on every path, including the early null returns
                    // above.
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // With no listener the saved file is still written, but nobody is told; a frame that
            // was not saved is not handed on.
            if (listener != null && file != null) {
                listener.onFrameSaved(file);
            }
        }
    }
}
