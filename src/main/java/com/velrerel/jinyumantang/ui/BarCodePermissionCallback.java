/*
 * Reacts to the outcome of a permission request for BarCodeSelectImgActivity: a grant loads the
 * images, while a denial shows a short toast and closes the screen.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

class BarCodePermissionCallback implements BaseActivity.PermissionCallback{
    final BarCodeSelectImgActivity activity;

    BarCodePermissionCallback(BarCodeSelectImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity. loadImages();
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil. showTextShort(activity, "获取权限失败，正常功能受到影响");
        activity. finish();
    }
}
