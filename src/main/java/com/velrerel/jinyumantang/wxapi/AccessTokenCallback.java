package com.velrerel.jinyumantang.wxapi;

import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.common.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First login step: parses the token response and chains the userinfo request using access_token
 * and openid.
 */
class AccessTokenCallback extends HttpClient.ResultCallback<String> {
    final WXEntryActivity activity;
    String unionid;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String string) {
        JSONObject jsonObject = null;
        String access_token = null;
        String openid = null;
        String unionid = null;

        // getString throws on a missing key, as in WeChat's error reply: the login then fails as a
        // failed request does, and no userinfo request is made.
        try {
            jsonObject = new JSONObject(string);
            access_token = jsonObject.getString("access_token");
            openid = jsonObject.getString("openid");
            unionid = jsonObject.getString("unionid");
        } catch (JSONException e) {
            e.printStackTrace();
            onError(e);
            return;
        }

        // Handed on only once UserInfoCallback has stored the profile, which the phone-binding
        // screen reads.
        this.unionid = unionid;
        String url = WXEntryActivity.userInfoUrl +
                "?access_token=" + access_token +
                "&openid=" + openid;
        HttpClient.get(url, new UserInfoCallback(this));
    }

    @Override
    public void onError(Exception e) {
        WeChatLoginManager.getInstance().notifyLoginFailed(e.getMessage());
        activity.finish();
    }
}
