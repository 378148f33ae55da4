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

        // getString throws on a missing key. Fields read before the failure keep their values and
        // later ones stay null. The userinfo request still runs, with null placed in the URL as
        // "null".
        try {
            jsonObject = new JSONObject(string);
            access_token = jsonObject.getString("access_token");
            openid = jsonObject.getString("openid");
            unionid = jsonObject.getString("unionid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Handed on only once UserInfoCallback has stored the profile, which the phone-binding
        // screen reads; unionid may be null here.
        this.unionid = unionid;
        String url = WXEntryActivity.userInfoUrl +
                "?access_token=" + access_token +
                "&openid=" + openid;
        UserInfoCallback accessTokenCallback = new UserInfoCallback(this);
        HttpClient.get(url, accessTokenCallback);
    }

    @Override
    public void onError(Exception e) {
        WeChatLoginManager.getInstance().notifySuccess(e.getMessage());
        activity.finish();
    }
}
