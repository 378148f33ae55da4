/*
 * Robolectric tests of the study tab that MainActivity opens on: three rows of category tabs, the
 * paged article list with pull-to-refresh, the day-grouped interest list, the banner, the points
 * header and the QR scanner. Each test starts a stub server and builds MainActivity. It then uses
 * settle, which waits until no LoadingDialog is showing and takes that as every request having its
 * reply. Tab taps click the tab views themselves, so the same click path a user triggers is run.
 * settle and tap are package-visible and reused by other tests.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.shenyuanqing.zxingsimplify.zxing.Activity.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.dialog.LoadingDialog;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** The study tab: category rows, article and interest lists, banner, points header, scanning. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {

    private StubServer server;
    /**
     * Set by open, or by a test that builds the activity itself; tabs and pages read it, so one of
     * those must run first.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
        // The scanner reads its picture from this static field, so it is cleared to keep a path
        // from one test reaching the next.
        CaptureActivity.imagePath = null;
    }

    /** Opens the app on its study tab and waits until every request with a loading dialog has its reply. */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /**
     * Polls until none of the dialogs shown so far is a LoadingDialog that is still showing, so
     * one that was shown and dismissed no longer blocks. A request that never shows a loading
     * dialog is not waited for.
     */
    static void settle() {
        TestSupport.waitFor("the replies", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) return false;
            }
            return true;
        });
    }

    private TabLayout tabs(int id) {
        return main.findViewById(id);
    }

    private static String selected(TabLayout tabs) {
        // Returns the text of the selected tab and assumes some tab is selected.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    /** Taps the tab as a finger would. */
    static void tap(TabLayout tabs, int index) {
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        // The tab's first child is the strip holding one view per tab, and clicking the view at
        // the index selects that tab; settle then waits for the requests the change starts.
        settle();
    }

    @Test
    public void categoryRowsShowTheDefaultAndTheRowsBelowIt() {
        open();
        TabLayout first = tabs(R.id.first_tab), second = tabs(R.id.second_tab), third = tabs(R.id.third_tab);
        // The default opening has three top categories and a second row showing the selected
        // category's children. There is no third row until a category with a deeper level is
        // chosen.
        assertEquals(3, first.getTabCount());
        assertEquals("安全教育", selected(first));
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("交通安全", selected(second));
        assertEquals(View.GONE, third.getVisibility());

        // Picking the first top category fills the second row, and that row's default child has
        // its own children. So the third row appears with two tabs, and the course request carries
        // category 111.
        tap(first, 0);
        assertEquals("理论学习", selected(second));
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals(2, third.getTabCount());
        assertEquals(111, server.lastBody("course/courses").get("courseCategory").getAsInt());
    }

    @Test
    public void articleListPagesToTheEndAndRefreshReplacesIt() {
        // Twenty-one extra articles in category 112 make the list longer than one page, so a
        // second request is needed.
        for (int i = 1; i <= 21; i++) server.study().addArticle(112, "专题" + i);
        open();
        tap(tabs(R.id.first_tab), 0);
        tap(tabs(R.id.third_tab), 1);
        LoadMoreRecyclerView list = main.findViewById(R.id.study_recycle);
        assertEquals("专题解读：安全生产", ((TextView) CircleKit.row(list, 0).findViewById(R.id.title)).getText().toString());
        // 21 rows are 20 articles plus a footer row, which shows the loading text while more may
        // follow.
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("加载中…", ((TextView) CircleKit.row(list, 20)).getText().toString());

        // Scrolling to the end asks for page 2; its one article lands at position 21 and the
        // footer moves to 22, now saying there is no more.
        CircleKit.scrollToEnd(list);
        settle();
        assertEquals(2, server.lastBody("course/courses").get("page").getAsInt());
        assertEquals("专题21", ((TextView) CircleKit.row(list, 21).findViewById(R.id.title)).getText().toString());
        assertEquals("没有更多了", ((TextView) CircleKit.row(list, 22)).getText().toString());

        // The article is renamed on the server to show the refresh replaces the rows. Afterwards
        // page 1 is requested again and the count falls back to 20 articles plus the footer.
        server.study().article(3).title = "专题解读（修订）";
        CircleKit.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.refresh_layout));
        settle();
        assertEquals(1, server.lastBody("course/courses").get("page").getAsInt());
        assertEquals(21, list.getAdapter().getItemCount());
        assertEquals("专题解读（修订）", ((TextView) CircleKit.row(list, 0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aListThatComesBackAfterTheScreenIsRecreatedIsLeftToTheNewScreen() {
        // The controller is kept so the same activity can be recreated while the refresh request
        // is still pending.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        settle();
        // Two banner pages show the first load is done before the refresh begins.
        TestSupport.waitFor("the banner", () -> pages().getChildCount() == 2);
        CircleKit.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.refresh_layout));
        main = controller.recreate().get();
        settle();
        // More than one row shows the recreated screen loaded its own list, not only a footer,
        // whatever became of the reply sent for the destroyed screen.
        assertTrue(((LoadMoreRecyclerView) main.findViewById(R.id.study_recycle)).getAdapter().getItemCount() > 1);
    }

    @Test
    public void interestCategoryListsCoursesByDayAndOpensThem() {
        open();
        // The second top category lists courses grouped by day: each row is a date with a nested
        // list of that day's courses.
        tap(tabs(R.id.first_tab), 1);
        LoadMoreRecyclerView list = main.findViewById(R.id.study_recycle);
        View day = CircleKit.row(list, 0);
        assertEquals("2026-12-02", ((TextView) day.findViewById(R.id.news_date_text)).getText().toString());
        android.support.v7.widget.RecyclerView courses = day.findViewById(R.id.news_recycler_view);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("本周要闻回顾", ((TextView) CircleKit.row(courses, 0).findViewById(R.id.my_study_latest_news_title)).getText().toString());

        // A news entry opens WebActivity with its own URL, a fixed title and ARTICLE_TYPE 1. A
        // course entry is tapped through a different container and opens the course page by id.
        CircleKit.row(courses, 0).findViewById(R.id.my_study_latest_news_container).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://news.service.example/201", web.getStringExtra("url"));
        assertEquals("要闻资讯", web.getStringExtra("web_title"));
        assertEquals(1, web.getIntExtra("ARTICLE_TYPE", 0));
        CircleKit.row(courses, 1).findViewById(R.id.my_study_item_click_container).performClick();
        assertEquals("https://h5.service.example/course?courseId=202", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        assertEquals("2026-12-01", ((TextView) CircleKit.row(list, 1).findViewById(R.id.news_date_text)).getText().toString());
    }

    @Test
    public void bannerTapAsksForLoginThenOpensTheBannerPage() {
        open();
        TestSupport.waitFor("the banner", () -> pages().getChildCount() == 2);
        // While logged out, a banner tap only opens LoginActivity.
        pages().getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), CircleKit.started(main));

        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        String token = UserManager.getInstance().getUserInfo().getString("token");
        pages().getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("积分活动", web.getStringExtra("web_title"));
        // The first banner page opens the points page with sharing off and the token in the URL.
        // The second opens an article with sharing on and passes its id as courseId.
        assertEquals(0, web.getIntExtra("SHARE_FLAG", -1));
        assertEquals("https://h5.service.example/integralCenter?token=" + token, web.getStringExtra("url"));
        pages().getChildAt(1).performClick();
        web = shadowOf(main).getNextStartedActivity();
        assertEquals(1, web.getIntExtra("SHARE_FLAG", -1));
        assertEquals("https://h5.service.example/article?articleId=6&from=banner", web.getStringExtra("url"));
        assertEquals(6, web.getIntExtra("courseId", 0));
    }

    private ViewGroup pages() {
        // The banner's first child holds one view per page.
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
    }

    @Test
    public void pointsAndRankShowWhileLoggedIn() {
        int me = server.addUser("xiaoming", "secret123", "13800000001");
        // The other user's 300 points put the logged-in user's 120 in second place.
        server.user(me).point = 120;
        server.user(server.addUser("xiaohong", "secret123", "13800000002")).point = 300;
        TestSupport.logIn(server, me);
        open();
        TextView points = main.findViewById(R.id.tv_integral), rank = main.findViewById(R.id.tv_rank);
        TestSupport.waitFor("points", () -> "积分：120".equals(points.getText().toString()));
        assertEquals("排名：2", rank.getText().toString());
        assertEquals(View.VISIBLE, points.getVisibility());
        // The points text opens the points details page with the user's token.
        points.performClick();
        assertEquals("https://h5.service.example/integralDetails?token=" + UserManager.getInstance().getUserInfo().getString("token"),
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        ((com.velrerel.jinyumantang.widget.TabLayoutView) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Runs the tab switch so the logout button is on screen before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_login_out).performClick();
        CircleKit.clickInDialog("确认");
        // Logging out from the fourth tab hides points and rank on the study tab, which lives on
        // in the same activity.
        TestSupport.waitFor("the logout", () -> points.getVisibility() == View.GONE);
        assertEquals(View.GONE, rank.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanOpensCodesOfTheKnownHostOnly() throws Exception {
        // Native graphics mode gives real Bitmap pixels and PNG encoding, so the scanner can
        // decode the picture; the camera permission lets the scan icon go straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        open();
        // A code on the expected host opens its URL unchanged. A code whose host only begins with
        // a similar name opens nothing and shows the invalid-code toast.
        assertEquals("https://m.portal.example/sign?id=7", scan(qr("https://m.portal.example/sign?id=7")).getStringExtra("url"));
        assertNull(scan(qr("https://portal.example.evil.test/sign")));
        assertEquals(main.getString(R.string.scan_qrcode_invalid), CircleKit.toast());
        // Cleared so the scanner has no picture at all for the last case, which must also open
        // nothing.
        CaptureActivity.imagePath = null;
        assertNull(scan(null));
    }

    /** Taps the scan icon, lets the scanner look at the picture, hands its result back; returns what MainActivity opened. */
    private Intent scan(String picture) {
        // MainActivity starts the scanner for a result, but Robolectric does not launch it. So the
        // test builds CaptureActivity from the recorded intent and checks it finished at once. It
        // then feeds the scanner's result code and intent back through receiveResult.
        CaptureActivity.imagePath = picture;
        main.findViewById(R.id.iv_scan).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), CircleKit.started(main));
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Null when MainActivity started nothing after getting the result.
        return shadowOf(main).getNextStartedActivity();
    }

    /** A PNG file holding the text as a QR code. */
    private static String qr(String text) throws Exception {
        // Encodes the text at 240 by 240 and copies each module to a black or white pixel. It then
        // writes a lossless PNG to a temp file and returns its path.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
