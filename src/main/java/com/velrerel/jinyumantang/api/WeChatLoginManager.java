/*
 * Starts WeChat OAuth authorization through the Tencent OpenSDK and passes the outcome to one
 * registered callback. A single shared instance holds the lazily created IWXAPI and the callback
 * passed to login. The notify methods are public so the outcome can be reported from outside once
 * WeChat answers. notifySent keeps the callback because a result still follows, while every other
 * notify method delivers once and then clears it, so any notification after that is dropped.
 */
package com.velrerel.jinyumantang.api;

import android.content.Context;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.common.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginManager {

    /**
     * Receives the login outcome; the manager clears its reference after the first method other
     * than onSent, so at most one of those fires per login.
     */
    public interface WeChatLoginCallback {
        /**
         * 启动微信成功
         */
        void onSent();

        /**
         * 启动微信失败
         */
        void onSendFailed();

        void onUserInfo(String userInfo);

        void onLoginFailed(String message);

        void onLoginSuccess(String unionId);

        void onCancel();

        void onDismiss();

        void onFailure(String message);
    }

    private static WeChatLoginManager instance;

    /**
     * Synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized WeChatLoginManager getInstance() {
        if (instance == null) {
            instance = new WeChatLoginManager();
        }
        return instance;
    }

    private WeChatLoginManager() {

    }

    private WeChatLoginCallback callback = null;

    /**
     * Replaces any earlier callback, so the outcome of a pending login goes to the newest caller.
     * If WeChat is not installed, only a toast is shown and no callback method fires.
     */
    public void login(Context context, WeChatLoginCallback callback) {
        this.callback = callback;

        if (!checkWeChatInstalled(context)) {
            return;
        }

        // The scope asks for access to the user's profile, and WeChat echoes the state value back
        // with its response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "test_login";

        // Relies on checkWeChatInstalled having initialized api through getApi; sendReq returning
        // false means WeChat could not be launched.
        if (!api.sendReq(req)) {
            ToastUtil.showTextShort(context, context.getString(R.string.weibosdk_login_failed));
            notifySendFailed();
        } else {
            notifySent();
        }
    }

    public void notifySent() {
        if (callback != null) {
            callback.onSent();
        }
    }

    public void notifySendFailed() {
        if (callback != null) {
            callback.onSendFailed();
            callback = null;
        }
    }

    public void notifyUserInfo(String userInfo) {
        if (callback != null) {
            callback.onUserInfo(userInfo);
            callback = null;
        }
    }

    public void notifyLoginFailed(String message) {
        if (callback != null) {
            callback.onLoginFailed(message);
            callback = null;
        }
    }

    public void notifyLoginSuccess(String unionId) {
        if (callback != null) {
            callback.onLoginSuccess(unionId);
            callback = null;
        }
    }

    public void notifyCancelled() {
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }
    }

    public void notifyDismissed() {
        if (callback != null) {
            callback.onDismiss();
            callback = null;
        }
    }

    public void notifyFailure(String message) {
        if (callback != null) {
            callback.onFailure(message);
            callback = null;
        }
    }

    private IWXAPI api;

    /**
     * Created and registered once, so later calls ignore their context and return the same
     * instance.
     */
    public IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            api.registerApp("YOUR_WX_APP_ID");
        }
        return api;
    }

    /**
     * 检查是否安装了微信
     *
     * @return true为已安装
     */
    private boolean checkWeChatInstalled(Context context) {
        getApi(context);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showText(context, "请先安装：微信");
            return false;
        }
        return true;
    }

}
