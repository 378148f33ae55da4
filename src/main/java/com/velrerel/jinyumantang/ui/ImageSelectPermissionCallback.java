/*
 * Handles a permission result for BarCodeSelectImgActivity: a grant starts loadImages, and a
 * denial shows a short toast and closes the activity.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

class ImageSelectPermissionCallback implements BaseActivity.PermissionCallback {
    final BarCodeSelectImgActivity activity;

    ImageSelectPermissionCallback(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Images are loaded only after permission is granted.
        activity.loadImages();
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showTextShort(activity, "获取权限失败，正常功能受到影响");
        activity.finish();
    }
}
