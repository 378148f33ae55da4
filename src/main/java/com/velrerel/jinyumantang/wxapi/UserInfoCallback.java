/*
 * Second step of the WeChat login. It takes the raw profile JSON from the userinfo request and
 * stores it unparsed under "responseInfo" in the private "userInfo" preferences. It then tells
 * WeChatLoginManager of success, using the unionid kept by AccessTokenCallback, and passes the
 * profile on. Success and failure both finish the entry activity, which it reaches through that
 * callback.
 */
package com.velrerel.jinyumantang.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.common.HttpClient;

class UserInfoCallback extends HttpClient.ResultCallback<String> {

    final AccessTokenCallback outerCallback;

    UserInfoCallback(AccessTokenCallback outerCallback) {
        this.outerCallback = outerCallback;
    }

    @Override
    public void onSuccess(String string) {
        /* 2. 获取userInfo */
        SharedPreferences preferences = outerCallback.activity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("responseInfo", string);
        // commit writes the change before it returns, unlike apply.
        editor.commit(); // 提交数据修改
        // The login goes on only now, so a binding screen it opens finds this profile stored.
        WeChatLoginManager.getInstance().notifyLoginSuccess(outerCallback.unionid);
        WeChatLoginManager.getInstance().notifyUserInfo(string);

        outerCallback.activity.finish();
    }

    @Override
    public void onError(Exception e) {
        WeChatLoginManager.getInstance().notifyFailure(e.getMessage());
        outerCallback.activity.finish();
    }
}
