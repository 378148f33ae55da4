/*
 * Network callback for an image upload from WantToSayActivity. On success the response is parsed
 * into UploadImageBackBean, and the uploaded file and its returned path are written into the
 * activity's parallel imageFiles and imagePaths lists, after which the image adapter is notified.
 * The request code given at construction decides whether the pair is appended or replaces the
 * entry at the activity's pickIndex.
 */
package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.bean.UploadImageBackBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.io.File;

class UploadImageCallback implements NetworkCallback {
    final WantToSayActivity activity;
    final int requestCode;
    final File file;

    UploadImageCallback(WantToSayActivity activity, int requestCode, File file) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.file = file;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // An empty data string skips every list change and the adapter refresh.
        if (!TextUtils.isEmpty(apiResult.data.toString())) {
            String response = ((RequestParams) apiResult.data).toString();
            UploadImageBackBean imageBackBean = JsonUtil.fromJson(response, UploadImageBackBean.class);
            // typeFour appends to both lists, so they grow by one together and stay index-aligned.
            if (requestCode == ApiConstants.typeFour) {
                activity.imageFiles.add(file);
                activity.imagePaths.add(imageBackBean.getPath());
            } else if (requestCode == ApiConstants.typeFive) {
                // typeFive overwrites the pickIndex slot in both lists, so pickIndex must be a
                // valid index or set throws IndexOutOfBoundsException. For example, with three
                // images and pickIndex 1, the second file and path are replaced.
                activity.imageFiles.set(activity.pickIndex, file);
                activity.imagePaths.set(activity.pickIndex, imageBackBean.getPath());
            } else if (requestCode == ApiConstants.takePhotoCode) {
                // A photo from the camera replaces the entry at pickIndex while isReplaceImage is set, and
                // is appended otherwise.
                if (activity.isReplaceImage) {
                    activity.imageFiles.set(activity.pickIndex, file);
                    activity.imagePaths.set(activity.pickIndex, imageBackBean.getPath());
                } else {
                    activity.imageFiles.add(file);
                    activity.imagePaths.add(imageBackBean.getPath());
                }
            }
            // For any other request code the lists stay as they are, but the adapter is still
            // notified.
            activity.imagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerError(int code, String errorMsg) {
        // On error the lists are left unchanged and only the message is shown.
        ToastUtil.showText(activity, errorMsg);
    }
}
