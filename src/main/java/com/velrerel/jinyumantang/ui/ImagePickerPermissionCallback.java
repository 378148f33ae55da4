/*
 * Once the permission is granted, opens the image picker for PublishActivity, and the picked
 * result comes back to that activity under requestCode. A denial only shows a short toast.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.BaseActivity;
import com.velrerel.jinyumantang.common.PickerImageLoader;
import com.velrerel.jinyumantang.common.ToastUtil;

class ImagePickerPermissionCallback implements BaseActivity.PermissionCallback {

    final PublishActivity activity;
    final int requestCode;

    ImagePickerPermissionCallback(PublishActivity activity, int requestCode){
        this.activity=activity;
        this.requestCode=requestCode;
    }
    @Override
    public void onPermissionGranted() {
        // Video is offered only while the activity has no images yet, so a video cannot be picked
        // alongside existing images. The setters are chained in call order.
        com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle("标题")
                .showCamera(true)
                .showImage(true)
                .showVideo(!activity.hasImages())
                .setMaxCount(9)
                .setSingleType(true)
                .setImageLoader(new PickerImageLoader())
                .setMaxCount(1).start(activity, requestCode);
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.showTextShort(activity,"获取权限失败，正常功能受到影响");
    }
}
