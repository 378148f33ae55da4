package com.velrerel.jinyumantang.ui;

import android.text.TextUtils;

import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UploadImageBackBean;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.json.RequestParams;
import com.velrerel.jinyumantang.network.NetworkCallback;

import java.io.File;

/**
 * Stores one finished upload into PublishActivity's imageFiles and imageUrls, which are kept
 * parallel: entry i of each describes the same image (a video cell has no imageUrls entry), so
 * every branch changes both lists.
 */
class ImageUploadCallback implements NetworkCallback {
    final PublishActivity activity;
    final int requestCode;
    final File file;

    ImageUploadCallback(PublishActivity activity, int requestCode, File file){
        this.activity=activity;
        this.requestCode=requestCode;
        this.file = file;
    }
    @Override
    public void onSuccess(ApiResult apiResult) {
        if(!TextUtils.isEmpty(apiResult.data.toString())){
            UploadImageBackBean data=JsonUtil.fromJson(((RequestParams) apiResult.data).toString(),UploadImageBackBean.class);
            // typeFour appends and typeFive overwrites the slot at replaceIndex; a camera result
            // does either one, depending on isReplaceImage.
            if(requestCode==ApiConstants.typeFour){
                activity.imageFiles.add(file);
                activity.imageUrls.add(data.getPath());
            }else if(requestCode==ApiConstants.typeFive){
                replace(data.getPath());
            }else if(requestCode==ApiConstants.takePhotoCode){
                if(activity.isReplaceImage){
                    replace(data.getPath());
                }else{
                    activity.imageFiles.add(file);
                    activity.imageUrls.add(data.getPath());
                }
            }
            // Runs for any request code, including one that stored nothing.
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    // A video cell has no imageUrls entry, so replacing it adds the URL and drops the video's.
    private void replace(String url) {
        if(activity.imageFiles.get(activity.replaceIndex).getPath().endsWith("mp4")){
            activity.videoUrl = "";
            activity.videoPreviewUrl = null;
            activity.imageUrls.add(url);
        }else{
            activity.imageUrls.set(activity.replaceIndex,url);
        }
        activity.imageFiles.set(activity.replaceIndex,file);
    }

    @Override
    public void onServerError(int i, String msg) {
        ToastUtil.showText(activity,msg);
    }
}
