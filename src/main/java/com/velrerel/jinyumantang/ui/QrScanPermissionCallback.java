/*
 * Once the permission is granted, starts the zxing CaptureActivity for a result. The scan comes
 * back to MainActivity's onActivityResult with request code ApiConstants.typeOne. A denial only
 * shows a short toast.
 */
package com.velrerel.jinyumantang.ui;

import android.content.Intent;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.ToastUtil;

class QrScanPermissionCallback implements BaseActivity.PermissionCallback {

    final MainActivity activity;

    QrScanPermissionCallback(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, ApiConstants.typeOne);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showTextShort(activity,"获取权限失败，正常功能受到影响");
    }
}
