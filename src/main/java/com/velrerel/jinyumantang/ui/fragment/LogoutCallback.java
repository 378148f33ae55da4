/*
 * Handles the logout response for the action in LogoutDialogListener. On success it clears the
 * stored user data, posts a LogoutEvent to subscribers and switches MainActivity to fragment index
 * 0. A server error is shown as a toast with the server's message.
 */
package com.velrerel.jinyumantang.ui.fragment;

import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.base.ApiResult;
import com.velrerel.jinyumantang.base.LogoutEvent;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.velrerel.jinyumantang.network.NetworkCallback;
import com.velrerel.jinyumantang.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

class LogoutCallback implements NetworkCallback {
    final LogoutDialogListener owner;

    LogoutCallback(LogoutDialogListener logoutDialogListener) {
        this.owner = logoutDialogListener;
    }

    @Override
    public void onSuccess(ApiResult apiResult) {
        UserManager.getInstance().clearUserData();
        EventBus.getDefault().post(new LogoutEvent());
        ((MainActivity) this.owner.fragment.getActivity()).switchFragment(0);
    }

    @Override
    public void onServerError(int code, String message) {
        ToastUtil.showText(this.owner.fragment.getContext(), message);
    }
}
