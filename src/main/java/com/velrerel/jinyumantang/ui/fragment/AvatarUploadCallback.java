/*
 * Handles the reply to an avatar image upload and then sends a second request. It parses the
 * uploaded path from the reply and shows the local file in the fragment's header image. It then
 * posts that path to the edit-info endpoint, with AvatarSaveCallback and a loading dialog. A
 * server error only shows a toast with the message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import android.text.TextUtils;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.ApiManager;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.bean.UploadImageBackBean;
import com.velrerel.jinyumantang.common.ImageUtil;
import com.velrerel.jinyumantang.common.JsonUtil;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.json.RequestParams;

import java.io.File;

class AvatarUploadCallback implements NetworkCallback {
    final MineFragment fragment;
    final File avatarFile;

    AvatarUploadCallback(MineFragment mineFragment, File file) {
        this.fragment = mineFragment;
        this.avatarFile = file;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // An empty reply does nothing at all: no toast, no image change and no save request.
        if (!TextUtils.isEmpty(result.data.toString())) {
            UploadImageBackBean backBean = JsonUtil.fromJson(
                    ((RequestParams) result.data).toString(), UploadImageBackBean.class);
            // The local file is shown before the save request has answered, so the header changes
            // even if the later save fails.
            ImageUtil.loadFileWithPlaceholder(this.fragment.getContext(), this.avatarFile,
                    this.fragment.ivHeader,
                    R.mipmap.ic_default_avatar);
            // Save the uploaded image path as the new avatar
            RequestParams params = new RequestParams();
            params.put("avatar", backBean.getPath());
            ApiManager.getInstance().postJson(ApiConstants.editMyInfoPath, params,
                    new AvatarSaveCallback(this),
                    new LoadingDialog(this.fragment.getContext()));
        }
    }

    @Override
    public void onServerError(int errorCode, String message) {
        ToastUtil.showText(this.fragment.getContext(), message);
    }
}
