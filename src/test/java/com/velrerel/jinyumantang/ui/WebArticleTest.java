/*
 * Robolectric tests of WebActivity and its JS bridge, all run with a logged-in user whose token
 * setUp keeps. The page's system WebView is reached through BridgeWebView and its Robolectric
 * shadow, which records loaded URLs, evaluated scripts and reloads. The tests play the engine's
 * part by calling the WebViewClient's callbacks. They play the page's part by invoking the
 * bridge's postMessage through reflection. A page's result is fed back to MainActivity through
 * receiveResult to check the list row it came from.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;
import com.velrerel.jinyumantang.widget.jsbridge.BridgeWebView;
import com.velrerel.jinyumantang.wxapi.WXShareEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import stubserver.StubServer;

/** The article page: WebActivity, WebFragment and the JS bridge, and what comes back to the list. */
@RunWith(RobolectricTestRunner.class)
public class WebArticleTest {

    private StubServer server;
    /**
     * Used to build expected URLs: the page appends it when loading and must drop it again when
     * sharing.
     */
    private String token;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        token = UserManager.getInstance().getUserInfo().getString("token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static WebActivity openPage(String url, int shareFlag) {
        // POSITION 0 comes back in the page's result, and a SHARE_FLAG of 0 keeps the share action
        // hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("POSITION", 0).putExtra("SHARE_FLAG", shareFlag);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The system web view the X5 view falls back to here. */
    private static android.webkit.WebView view(Activity page) {
        return (android.webkit.WebView) ((BridgeWebView) page.findViewById(R.id.view_web)).getView();
    }

    private static ShadowWebView engine(Activity page) {
        return shadowOf(view(page));
    }

    /** What the engine tells the client when the page has loaded. */
    private static void pageLoaded(Activity page) {
        // Both callbacks get the last loaded URL, in the order an engine sends them.
        engine(page).getWebViewClient().onPageStarted(view(page), engine(page).getLastLoadedUrl(), null);
        engine(page).getWebViewClient().onPageFinished(view(page), engine(page).getLastLoadedUrl());
    }

    /** What the page's bridge script does for WebViewJavascriptBridge.callHandler(name, data). */
    private static void pageCalls(Activity page, String handler, String dataJson) throws Exception {
        // Looks the bridge up by the name it was registered under and calls postMessage
        // reflectively. It then idles the main looper so the handler's posted work runs before the
        // caller checks results.
        Object bridge = engine(page).getJavascriptInterface("NativeBridge");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        // The data is spliced in as raw JSON, so callers pass an object literal.
        post.invoke(bridge, "{\"handlerName\":\"" + handler + "\",\"data\":" + dataJson + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void articleOpensWithTheTokenAndBackBringsItsCountsToTheRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StudyTabTest.settle();
        StudyTabTest.tap(main.findViewById(R.id.first_tab), 0);
        LoadMoreRecyclerView list = main.findViewById(R.id.study_recycle);
        CircleKit.row(list, 0).findViewById(R.id.item_layout).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The row's category name is appended to the article URL; the token is added only when the
        // page loads it.
        String url = server.study().articleUrl(1) + "&category=党建学习";
        assertEquals(url, open.intent.getStringExtra("url"));

        // The comment count changes before the page opens, so the count shown after back can only
        // come from the detail request made on back.
        server.study().article(1).commentCount = 4;
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open.intent).setup().get();
        assertEquals(url + "&token=" + token, engine(page).getLastLoadedUrl());
        // Back fetches course detail for the article before finishing; the result then sets row 0
        // to four comments and three likes.
        page.onBackPressed();
        TestSupport.waitFor("the detail", page::isFinishing);
        assertEquals("1", server.lastBody("course/detail").get("courseId").getAsString());
        shadowOf(main).receiveResult(open.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((TextView) CircleKit.row(list, 0).findViewById(R.id.tv_discuss_count)).getText().toString());
        assertEquals("3", ((TextView) CircleKit.row(list, 0).findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void backOnAnArticleTheServerLacksSaysSoAndStays() {
        // An id the server lacks: the detail request fails, the server's message is toasted and
        // the page stays open.
        WebActivity page = openPage(server.study().articleUrl(999) + "&category=x", 0);
        page.onBackPressed();
        TestSupport.waitFor("the reply", () -> CircleKit.toast() != null);
        assertEquals("课程不存在", CircleKit.toast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void bridgeWaitsForThePageThenCarriesItsActions() throws Exception {
        WebActivity page = openPage(server.study().articleUrl(6), 0);
        // Nothing is sent to the page before it has loaded; once it has, a refresh message goes
        // through the bridge's dispatch function.
        assertNull(engine(page).getLastEvaluatedJavascript());
        pageLoaded(page);
        String sent = engine(page).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("_handleMessageFromNative") && sent.contains("refresh"));

        // While logged in, a login action starts nothing; after the user data is cleared the same
        // action opens LoginActivity.
        pageCalls(page, "on_native_click", "{\"action\":\"login\"}");
        assertNull(CircleKit.started(page));
        UserManager.getInstance().clearUserData();
        pageCalls(page, "on_native_click", "{\"action\":\"login\"}");
        assertEquals(LoginActivity.class.getName(), CircleKit.started(page));

        // The counts arrive as strings and come back as int extras under RESULT_OK, along with the
        // POSITION the page was opened with.
        pageCalls(page, "on_native_click", "{\"action\":\"back\",\"likeCount\":\"6\",\"commentCount\":\"2\",\"hasCollected\":\"1\",\"hasLiked\":\"1\"}");
        assertTrue(page.isFinishing());
        Intent back = shadowOf(page).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(6, back.getIntExtra("likeCount", 0));
        assertEquals(1, back.getIntExtra("hasLiked", 0));
        assertEquals(0, back.getIntExtra("POSITION", -1));
    }

    @Test
    public void errorPageRetryReloadsAndKeepsAnUnsharedPageUnshared() {
        WebActivity page = openPage("https://news.service.example/201", 0);
        View share = page.findViewById(R.id.tv_right_text_frag);
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_actionbar_frag).getVisibility());
        assertEquals(View.GONE, share.getVisibility());
        // A reported load error swaps the title for the load-failed text and shows a retry button.
        engine(page).getWebViewClient().onReceivedError(view(page), -2, "net::ERR_NAME_NOT_RESOLVED", "https://news.service.example/201");
        assertEquals("网页加载失败", ((TextView) page.findViewById(R.id.tv_title_frag)).getText().toString());

        // Retry calls reload once. After the next load the retry button is gone from the layout
        // and the web view shows again. With SHARE_FLAG 0, share stays hidden.
        page.findViewById(R.id.btn_refresh).performClick();
        assertEquals(1, engine(page).getReloadInvocations());
        pageLoaded(page);
        assertNull(page.findViewById(R.id.btn_refresh));
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_web).getVisibility());
        assertEquals(View.GONE, share.getVisibility());
    }

    @Test
    public void pageShareGoesToWeChatWithoutTheToken() throws Exception {
        WebActivity page = openPage(server.study().articleUrl(6), 1);
        String shared = server.study().articleUrl(6) + "&token=" + token;
        // The shared URL carries the token; the WeChat intent must carry the plain article URL
        // instead.
        pageCalls(page, "on_native_click", "{\"action\":\"share\",\"url\":\"" + shared + "\",\"title\":\"文明出行\",\"summary\":\"\"}");
        pick("分享到微信");
        // With the WeChat package not installed, picking it only shows a toast asking to install
        // it.
        assertEquals("请先安装：微信", CircleKit.toast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package name makes the app treat WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        pageCalls(page, "on_native_click", "{\"action\":\"share\",\"url\":\"" + shared + "\",\"title\":\"文明出行\",\"summary\":\"\"}");
        pick("分享到微信朋友圈");
        Intent wx = shadowOf(page).getNextStartedActivity();
        assertEquals(WXShareEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Moments sharing is type 1, and the empty summary is replaced by the app name as the
        // description.
        assertEquals(1, wx.getIntExtra("EXTRA_KEY_WX_SHARE_TYPE", -1));
        assertEquals(server.study().articleUrl(6), wx.getStringExtra("EXTRA_KEY_SHARE_WECHAT_URL"));
        assertEquals("文明出行", wx.getStringExtra("EXTRA_KEY_SHARE_WECHAT_TITLE"));
        assertEquals(page.getString(R.string.app_name), wx.getStringExtra("EXTRA_KEY_SHARE_WECHAT_DESCRIPTION"));
    }

    /** Taps a platform in the share sheet. */
    private static void pick(String platform) {
        // The share sheet is taken to be the latest dialog; the parent of the platform's label is
        // the clickable item.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((View) CircleKit.withText(sheet.getWindow().getDecorView(), platform).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
