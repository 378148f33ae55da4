/*
 * Entry point the WeChat SDK opens with its replies: handleIntent parses the intent and calls
 * onResp on this handler. A successful login reply starts a chain of two requests: the code is
 * exchanged for a token in AccessTokenCallback, then the profile is fetched in UserInfoCallback.
 * Each callback reports to WeChatLoginManager and finishes this activity. Cancel and denial are
 * reported at once with a toast. The activity finishes right after dispatching, while the HTTP
 * callbacks keep a reference to it and call finish again later.
 */
package com.velrerel.jinyumantang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velrerel.jinyumantang.api.WeChatLoginManager;
import com.velrerel.jinyumantang.common.HttpClient;
import com.velrerel.jinyumantang.common.Logger;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * WeChat's OAuth addresses: the code-for-token exchange and the profile request (read by
     * AccessTokenCallback). A run without WeChat's servers points them at a stand-in.
     */
    public static String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo";

    private IWXAPI api;
    /**
     * Holds the latest login reply and is written only in onResp.
     */
    private BaseResp pendingResp = null;
    /**
     * Response type compared in onResp; only replies of this type are handled, and all others just
     * finish the activity.
     */
    public int WX_LOGIN = 1;

    private void requestAccessToken(String code) {
        /* 1. 获取openId, accessToken */
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(accessTokenUrl);
        urlBuffer.append("?appid=").append("YOUR_WX_APP_ID");
        urlBuffer.append("&secret=").append("YOUR_WX_APP_SECRET");
        urlBuffer.append("&code=").append(code);
        urlBuffer.append("&grant_type=authorization_code");
        // only the endpoint is logged, the full URL carries the secret and the auth code
        Logger.logDebug("urlurl", accessTokenUrl);
        // The callback gets this activity so that both callbacks can open its preferences and
        // finish it.
        AccessTokenCallback accessTokenCallback = new AccessTokenCallback(this);
        /* 2、 请求 */
        HttpClient.get(urlBuffer.toString(), accessTokenCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check.
        api =  WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent rather than the one that first started
        // the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == WX_LOGIN) {
            pendingResp = (SendAuth.Resp) baseResp;
            // Any other error code matches no case: nothing is reported to WeChatLoginManager, no
            // toast is shown, and the activity just finishes.
            switch (pendingResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    // 用户取消登录
                    WeChatLoginManager.getInstance().notifyDismissed();
                    ToastUtil.showText(this, "用户取消登录");
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // 用户拒绝授权
                    WeChatLoginManager.getInstance().notifyCancelled();
                    ToastUtil.showText(this, "用户拒绝授权");
                    break;

                case BaseResp.ErrCode.ERR_OK:
                    /* 1. 获取openId, accessToken */
                    requestAccessToken(((SendAuth.Resp) pendingResp).code);
                    break;
            }
        }
        finish();
    }

}
