/*
 * Drives WeChat login from LoginActivity with two local servers: the app's stub server and a stub
 * WeChat OAuth server. In setUp, the OAuth server's token and user-info URLs are written into
 * WXEntryActivity's static fields. Those fields outlive a test, so their earlier values are
 * captured when the test object is built and written back in tearDown before both servers stop.
 * Each test clicks the WeChat button, then hands WXEntryActivity a response code through
 * weChatAnswers. The OAuth server answers an authorized code with the identity, name and avatar
 * given to authorize.
 */
package com.velrerel.jinyumantang.ui;

import static com.velrerel.jinyumantang.ui.AccountTestSupport.awaitStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.installApp;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.nextStarted;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.toast;
import static com.velrerel.jinyumantang.ui.AccountTestSupport.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.wxapi.WXEntryActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import stubserver.User;
import stubserver.WeChatOAuthServer;

/** Job 7: logging in with WeChat, binding a phone on the first time. */
@RunWith(RobolectricTestRunner.class)
public class LoginWeChatTest {
    private StubServer server;
    private WeChatOAuthServer oauth;
    /**
     * Field initialisers run for each test instance before setUp, so these hold the URLs as they
     * were before setUp overwrote them.
     */
    private final String realTokenUrl = WXEntryActivity.accessTokenUrl;
    private final String realUserInfoUrl = WXEntryActivity.userInfoUrl;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        oauth = WeChatOAuthServer.start("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        // Pointing the activity at the stub OAuth server keeps the token exchange and profile
        // lookup local.
        WXEntryActivity.accessTokenUrl = oauth.accessTokenUrl();
        WXEntryActivity.userInfoUrl = oauth.userInfoUrl();
        // The login screen is built only after the URLs are swapped, so nothing it starts can see
        // the earlier ones.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        WXEntryActivity.accessTokenUrl = realTokenUrl;
        WXEntryActivity.userInfoUrl = realUserInfoUrl;
        oauth.stop();
        server.stop();
    }

    @Test
    public void firstWeChatLogInBindsAPhoneWithACodeAndLogsIn() {
        installApp("com.tencent.mm");
        login.ivWechat.performClick();
        // ERR_OK together with the code from authorize stands for the user approving; the OAuth
        // server then answers the token and profile requests for uWx1.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, oauth.authorize("oWx1", "uWx1", "微信小明", "https://img.example/wx1.png"));
        ThirdLoginBindMobileActivity bind = Robolectric.buildActivity(ThirdLoginBindMobileActivity.class,
                awaitStarted(ThirdLoginBindMobileActivity.class)).setup().get();
        // The login screen closes once it hands over to the bind screen.
        assertTrue(login.isFinishing());

        bind.edittextUsername.setText("13900000003");
        bind.buttonVerifyCode.performClick();
        TestSupport.waitFor("the code", () -> server.lastCode("13900000003") != null);
        bind.edittext.setText(server.lastCode("13900000003"));
        bind.btnConfirm.performClick();
        TestSupport.waitFor("the binding log-in", bind::isFinishing);
        User user = server.userByMobile("13900000003");
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUserId());
        // The bound user carries the WeChat identity, nickname and avatar from the OAuth profile;
        // joining them into one string shows all three on a mismatch.
        assertEquals("uWx1 微信小明 https://img.example/wx1.png", user.weixin + " " + user.name + " " + user.avatar);
    }

    @Test
    public void boundWeChatAccountLogsStraightInAndRegistersForPush() {
        installApp("com.tencent.mm");
        User user = server.user(server.addUser("xiaoming", "secret123", "13800000001"));
        // Binding uWx2 to an existing user beforehand makes the third-party login match that
        // account and skip the bind screen.
        user.weixin = "uWx2";
        login.ivWechat.performClick();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, oauth.authorize("oWx2", "uWx2", "小明", ""));
        TestSupport.waitFor("the log-in", login::isFinishing);
        assertEquals(String.valueOf(user.id), UserManager.getInstance().getUserId());
        // Push registration is sent after the login, so the test waits for the server to record a
        // non-empty id before comparing it with the one JPush reports.
        TestSupport.waitFor("the push registration", () -> !user.pushId.isEmpty());
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()), user.pushId);
    }

    @Test
    public void missingWeChatOrAnAnswerOtherThanApprovalLogsNobodyIn() {
        // WeChat is not installed yet, so the click only shows a toast and starts nothing.
        login.ivWechat.performClick();
        assertEquals("请先安装：微信", toast());
        assertNull(nextStarted());

        installApp("com.tencent.mm");
        login.ivWechat.performClick();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消登录", toast());
        login.ivWechat.performClick();
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("用户拒绝授权", toast());
        // Draining the main looper lets any posted work run before checking that cancelling and
        // denying never reached the OAuth server.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(oauth.requests().isEmpty());

        login.ivWechat.performClick();
        // The OAuth server never issued this code, so the token exchange fails. Exactly one OAuth
        // request is made, thirdLogin is never called, and the login screen stays open.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "unknown-code");
        TestSupport.waitFor("the failed token exchange", () -> "登录失败".equals(toast()));
        assertEquals(1, oauth.requests().size());
        assertNull(server.lastRequest("login/thirdLogin"));
        assertFalse(login.isFinishing());
    }
}
