/*
 * Handles the result of a camera permission request for WantToSayActivity. When permission is
 * granted, it creates an image file through the activity and starts an image-capture activity that
 * writes to that file, using request code ApiConstants.takePhotoCode. When permission is denied,
 * it only shows a short toast.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

class CameraPermissionCallback implements BaseActivity.PermissionCallback {
    final WantToSayActivity activity;

    CameraPermissionCallback(WantToSayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The file is stored on the activity rather than in a local variable, so it stays
        // available after this callback returns.
        activity.cameraFile = activity.createImageFile();
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider", activity.cameraFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
        }
        activity.startActivityForResult(intent, ApiConstants.takePhotoCode);
    }

    @Override
    public void onPermissionDenied() {
        // On denial no capture is started and the activity stays open.
        ToastUtil.showTextShort(activity, "获取权限失败，正常功能受到影响");
    }
}
