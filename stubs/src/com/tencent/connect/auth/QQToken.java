// Stand-in for the Tencent QQ open SDK's QQToken (library not served): app id, open id and access token of a QQ sign-in.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn (seconds) is not kept: nothing here checks the token's age. */
    public void setAccessToken(String accessToken, String expiresIn) {
        // The QQ SDK's token also works out an expiry time from expiresIn; this one keeps only the
        // token string.
        this.accessToken = accessToken;
    }
}
