/*
 * Reacts to the result of a permission request from BarCodeSelectImgActivity. It loads images when
 * access is granted, and otherwise shows a short toast and closes the activity.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

class ImageSelectPermissionListener implements BaseActivity.PermissionCallback {

    final BarCodeSelectImgActivity activity;

    ImageSelectPermissionListener(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Loading waits for this callback, so images are read only after the permission is
        // granted.
        activity.loadImages();

    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showTextShort(activity, "\u83b7\u53d6\u6743\u9650\u5931\u8d25\uff0c\u6b63\u5e38\u529f\u80fd\u53d7\u5230\u5f71\u54cd");
        // Closing the screen on denial keeps it from staying open with no images.
        activity.finish();
    }
}
