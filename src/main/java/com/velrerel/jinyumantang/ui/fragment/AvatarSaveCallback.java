/*
 * Handles the reply to the request that saves a new avatar path to the profile. On success it
 * shows the server's detail text and broadcasts ProfileUpdatedEvent; on a server error it shows
 * the error message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class AvatarSaveCallback implements NetworkCallback {
    final AvatarUploadCallback avatarCallback;

    AvatarSaveCallback(AvatarUploadCallback uploadCallback) {
        this.avatarCallback = uploadCallback;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ToastUtil.showText(this.avatarCallback.fragment.getContext(), result.resultCodeDetail);
        // IntegralFragment subscribes to this event and refetches user info on the main thread, so
        // the new avatar reaches that screen too.
        EventBus.getDefault().post(new ProfileUpdatedEvent());
    }

    @Override
    public void onServerError(int errorCode, String message) {
        ToastUtil.showText(this.avatarCallback.fragment.getContext(), message);
    }
}
