package com.velrerel.jinyumantang.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

/**
 * Runs after the camera permission request on the publish screen. When granted, it creates the
 * target image file, keeps it in cameraFile and launches the camera with takePhotoCode. On API 24
 * and later the output URI comes from the FileProvider authority, package name plus .fileprovider,
 * because Android rejects file URIs handed to other apps there. Denial only shows a toast.
 */
class PublishCameraPermissionCallback implements BaseActivity.PermissionCallback {

    final PublishActivity activity;

    PublishCameraPermissionCallback(PublishActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPermissionGranted() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        activity.cameraFile = activity.createImageFile();
        if (Build.VERSION.SDK_INT >= 24) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", activity.cameraFile));
        } else {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
        }

        activity.startActivityForResult(takePictureIntent, ApiConstants.takePhotoCode);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showTextShort(activity,"获取权限失败，正常功能受到影响");
    }
}
