/*
 * Handles the reply to saving profile data. On success it shows the server's result detail, posts
 * a ProfileUpdatedEvent on the default EventBus and closes MyInfoActivity. On a server error it
 * shows the message and leaves the screen open, so the user can retry.
 */
package com.velrerel.jinyumantang.ui;

import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;

import org.greenrobot.eventbus.EventBus;

class MyInfoSaveCallback implements NetworkCallback {
    final MyInfoActivity activity;

    MyInfoSaveCallback(MyInfoActivity myInfoActivity) {
        this.activity = myInfoActivity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        ToastUtil.showText(this.activity, result.resultCodeDetail);
        // Posted before finish, so every subscriber registered on the default bus receives it as
        // this screen closes.
        EventBus.getDefault().post(new ProfileUpdatedEvent());
        this.activity.finish();
    }

    @Override
    public void onServerError(int code, String msg) {
        ToastUtil.showText(this.activity, msg);
    }
}
