package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UploadImageBackBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.io.File;

/**
 * Handles a video upload response: stores the returned path as videoUrl and adds the local file to
 * the grid, or puts it in the replaced cell.
 */
class PublishUploadCallback implements NetworkCallback{
    final PublishActivity activity;
    final File file;

    PublishUploadCallback(PublishActivity activity,File file) {
        this.activity = activity;
        this. file = file;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        // Requires non-null data of type RequestParams; otherwise toString or the cast throws.
        if (!TextUtils.isEmpty(apiResult.data.toString())){
            RequestParams requestParams = (RequestParams) apiResult.data;
            UploadImageBackBean imageBackBean = JsonUtil.fromJson(requestParams.toString(), UploadImageBackBean.class);
            activity.videoUrl = imageBackBean.getPath();
            // The file is added only after the upload succeeds, so a failed upload leaves the grid
            // unchanged. A replaced cell (only a video can be) takes the new file.
            if (activity.isReplaceImage) {
                activity.imageFiles.set(activity.replaceIndex, file);
            } else {
                activity.imageFiles.add(file);
            }
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerError(int code, String error) {
        ToastUtil.showText(activity,error);
    }
}
