/*
 * Checks the account screen's QQ and WeChat bind status. It starts with both unbound, then binds
 * each one and watches its label change. Once an account is bound, tapping it again must send
 * nothing and open nothing. WeChat sign-in runs against a local OAuth server whose URLs replace
 * WXEntryActivity's static ones for the test.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.installApp;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.User;
import stubserver.WeChatOAuthServer;

/** Job 9: the WeChat and QQ bind status, and binding each. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {
    private StubServer server;
    private WeChatOAuthServer oauth;
    /**
     * JUnit builds a new instance per test, so these fields capture the static URLs before setUp
     * replaces them.
     */
    private final String realTokenUrl = WXEntryActivity.accessTokenUrl;
    private final String realUserInfoUrl = WXEntryActivity.userInfoUrl;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Started with an app id and secret; the two URLs below then send WXEntryActivity's token
        // and user-info calls to this server.
        oauth = WeChatOAuthServer.start("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        WXEntryActivity.accessTokenUrl = oauth.accessTokenUrl();
        WXEntryActivity.userInfoUrl = oauth.userInfoUrl();
    }

    @After
    public void tearDown() {
        // The statics are restored so later tests in the same JVM see the original URLs.
        WXEntryActivity.accessTokenUrl = realTokenUrl;
        WXEntryActivity.userInfoUrl = realUserInfoUrl;
        oauth.stop();
        server.stop();
    }

    @Test
    public void bindingQqAndWeChatRefreshesTheirStatus() {
        User user = server.user(server.addUser("xiaoming", "secret123", "13800000001"));
        TestSupport.logIn(server, user.id);
        // Both packages are installed, so the screen finds the QQ and WeChat apps on the device.
        installApp("com.tencent.mobileqq");
        installApp("com.tencent.mm");
        AccountManagerActivity manager = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // The status arrives from the server asynchronously; 未绑定 (not bound) is the starting label
        // for both.
        TestSupport.waitFor("the bind status", () -> "未绑定".equals(manager.tvQqStatus.getText().toString()));
        assertEquals("未绑定", manager.tvWechatStatus.getText().toString());

        manager.tvQqStatus.performClick();
        TestSupport.waitFor("QQ bound", () -> "已绑定".equals(manager.tvQqStatus.getText().toString()));
        // The QQ bind stores a 32-character value on the server's user.
        assertEquals(32, user.qq.length());

        manager.tvWechatStatus.performClick();
        // This plays WeChat approving the sign-in. The code from authorize lets the app fetch the
        // token and the user's info from the OAuth server.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, oauth.authorize("oWx3", "uWx3", "小明", ""));
        TestSupport.waitFor("WeChat bound", () -> "已绑定".equals(manager.tvWechatStatus.getText().toString()));
        // The unionid passed to authorize ("uWx3") is what the server records as the user's
        // weixin.
        assertEquals("uWx3", user.weixin);

        // Once both are bound, tapping either must send no request and start no screen.
        int requests = server.requests().size();
        manager.tvQqStatus.performClick();
        manager.tvWechatStatus.performClick();
        assertEquals(requests, server.requests().size());
        assertNull(AccountTestSupport.nextStarted());
    }
}
