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
 * parallel: entry i of each describes the same image, so every branch changes both lists at the
 * same index.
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
    public void attachListener(ApiResult apiResult) {
        if(!TextUtils.isEmpty(apiResult.data.toString())){
            UploadImageBackBean data=JsonUtil.fromJson2(((RequestParams) apiResult.data).toString(),UploadImageBackBean.class);
            // typeFour appends and typeFive overwrites the slot at selectedCount; a camera result
            // does either one, depending on isReplaceImage.
            if(requestCode==ApiConstants.typeFour){
                activity.imageFiles.add(file);
                activity.imageUrls.add(data.getPath());
            }else if(requestCode==ApiConstants.typeFive){
                activity.imageFiles.set(activity.selectedCount,file);
                activity.imageUrls.set(activity.selectedCount,data.getPath());
            }else if(requestCode==ApiConstants.takePhotoCode){
                if(activity.isReplaceImage){
                    activity.imageFiles.set(activity.selectedCount,file);
                    activity.imageUrls.set(activity.selectedCount,data.getPath());
                }else{
                    activity.imageFiles.add(file);
                    activity.imageUrls.add(data.getPath());
                }
            }
            // Runs for any request code, including one that stored nothing.
            activity.imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onServerError(int i, String msg) {
        ToastUtil.showText(activity,msg);
    }
}
