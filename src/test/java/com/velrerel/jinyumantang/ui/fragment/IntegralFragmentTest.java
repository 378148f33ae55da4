/*
 * Covers the points tab inside MainActivity: the task panel, the automatic daily check-in, task
 * rows that open pages or switch tabs, the family invitation share sheet and the embedded tree web
 * page. Tests seed per-day task flags and switches in PointsRoutes, open the tab through
 * IntegralKit, and then read status texts, toasts and the next started intent. WeChat shares are
 * checked by rebuilding the SendMessageToWX.Req from the started intent's extras. QQ shares are
 * checked through static fields on the Tencent class, which the tests set before sharing and
 * tearDown resets. Each test gets a new server, so no points state is shared between tests.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.loaded;
import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.nextStarted;
import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.openTab;
import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.tapSheetItem;
import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.text;
import static com.velrerel.jinyumantang.ui.fragment.IntegralKit.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.base.ProfileUpdatedEvent;
import com.velrerel.jinyumantang.base.UserInfoRefreshEvent;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.ui.CircleKit;
import com.velrerel.jinyumantang.ui.MyInfoActivity;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.wxapi.WXShareEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PointsRoutes;
import stubserver.StubServer;

/** The points tab (积分): task panel, daily check-in, quiz and survey, task rows, family invitation, tree page. */
@RunWith(RobolectricTestRunner.class)
public class IntegralFragmentTest {

    private StubServer server;
    /**
     * The points routes of this server; today(id) returns the task flags for that user's current
     * day, which tests change directly.
     */
    private PointsRoutes points;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        points = PointsRoutes.of(server);
    }

    @After
    public void tearDown() {
        server.stop();
        // These Tencent statics outlive a test, so they are put back to a UiError answer with no
        // recorded share; a later test relies on that error's message being toasted.
        Tencent.answer = new UiError(-1, "QQ不可用", null);
        Tencent.lastShare = null;
        Tencent.lastShareTo = null;
    }

    /** A student (user type 1) named 王小明 who has checked in today, so no check-in runs by itself. */
    private int student() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        server.user(id).type = 1;
        server.user(id).name = "王小明";
        // Marking today's check-in done keeps the tab from sending one by itself on open, which
        // would otherwise add toasts and requests.
        points.today(id).checkedIn = true;
        return id;
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private long sent(String path) {
        // Counts the recorded requests to one path, used to prove that something was sent exactly
        // once or never.
        return server.requests().stream().filter(c -> c.path.equals(path)).count();
    }

    private String token() {
        // The token sent with the latest task-status request, so that expected urls carry the same
        // session token the app used.
        return server.lastRequest("usercenter/taskStatus").token;
    }

    private static void assertOpens(String url) {
        // Checks that the intent started by the latest click opens WebActivity with exactly this
        // url.
        Intent intent = nextStarted();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(ApiConstants.urlExtraKey));
    }

    @Test
    public void taskPanelShowsTheServersTasksOnEveryResumeAndPull() {
        int id = student();
        // Only liked is set before opening, so the like row starts done while share and collect
        // start undone.
        points.today(id).liked = true;
        ActivityController<MainActivity> main = openTab(server, id);
        IntegralFragment f = loaded(main);
        // A student, user type 1, sees the tree page and the invitation row.
        assertEquals(View.VISIBLE, f.treeWebview.getVisibility());
        assertEquals(View.VISIBLE, f.rlInviteFamily.getVisibility());
        assertEquals("未完成", text(f.tvPerfectInfoStatus));
        assertEquals("未完成", text(f.tvInviteFamilyStatus));
        assertEquals("已完成", text(f.tvEverydaySignStatus));
        assertEquals("已完成", text(f.tvLikeStatus));
        assertEquals("未完成", text(f.tvContentShareStatus));
        assertEquals("未完成", text(f.tvQuizGameStatus));
        assertEquals("未完成", text(f.tvSurveyListStatus));

        points.today(id).shared = true;
        // Pausing and resuming reloads the panel from the server, which picks up the share flag
        // set just before.
        main.pause().resume();
        TestSupport.waitFor("the panel after resume", () -> "已完成".equals(text(f.tvContentShareStatus)));

        points.today(id).collected = true;
        // A pull reloads the panel in the same way, and the wait also requires the spinner to have
        // stopped.
        CircleKit.pullToRefresh(f.slRefresh);
        TestSupport.waitFor("the panel after a pull", () -> "已完成".equals(text(f.tvCollectStatus)) && !f.slRefresh.isRefreshing());
    }

    @Test
    public void otherMembersSeeNoTreeNoInvitationAndNoProfileTask() {
        // This user's type is never set, so they are not a student.
        int id = server.addUser("laowang", "secret123", "13800000002");
        points.today(id).checkedIn = true;
        IntegralFragment f = loaded(openTab(server, id));
        assertEquals(View.GONE, f.treeWebview.getVisibility());
        assertEquals(View.GONE, f.rlInviteFamily.getVisibility());
        assertEquals(View.GONE, f.rlImproveInfo.getVisibility());
        // No invitation link is ever requested for such a user.
        assertNull(server.lastRequest("usercenter/invitationUrl"));
    }

    @Test
    public void openCheckinIsSentByItselfOnceAndItsRowThenReadsDone() {
        int id = student();
        // With today's check-in undone, the tab sends it by itself on open; afterwards the user's
        // points equal CHECKIN_POINTS.
        points.today(id).checkedIn = false;
        ActivityController<MainActivity> main = openTab(server, id);
        IntegralFragment f = IntegralKit.fragment(main.get());
        TestSupport.waitFor("the check-in", () -> "已完成".equals(text(f.tvEverydaySignStatus)));
        assertEquals(str(R.string.qiandao_hint1), toast());
        assertEquals(PointsRoutes.CHECKIN_POINTS, server.user(id).point);

        main.pause().resume();
        // The second task-status request marks the reloaded panel; tapping the done check-in row
        // then must not send a second check-in.
        TestSupport.waitFor("the panel again", () -> sent("usercenter/taskStatus") == 2);
        loaded(main).rlEverydaySign.performClick();
        // Running the main looper's pending work makes sure any request the click queued would
        // already be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent("usercenter/dailyCheckin"));
    }

    @Test
    public void aRefusedCheckinIsToastedAndTappingItsRowTriesAgain() {
        int id = student();
        points.today(id).checkedIn = false;
        // With checkinOpen false the server refuses the check-in, its message is toasted, and the
        // row stays undone.
        points.checkinOpen = false;
        IntegralFragment f = IntegralKit.fragment(openTab(server, id).get());
        TestSupport.waitFor("the refusal", () -> "签到暂未开放，请稍后再试".equals(toast()));
        assertEquals("未完成", text(f.tvEverydaySignStatus));

        points.checkinOpen = true;
        // Tapping the still-undone row tries the check-in again, and this time it succeeds.
        f.rlEverydaySign.performClick();
        TestSupport.waitFor("the check-in", () -> "已完成".equals(text(f.tvEverydaySignStatus)));
        assertEquals(str(R.string.qiandao_hint1), toast());
    }

    @Test
    public void quizRowOpensTheQuizListWhenGamesAreOnAndSurveyRowItsPage() {
        int id = student();
        // One quiz game is added, so the quiz row opens the quiz list page instead of only showing
        // a hint.
        points.addGame(1, "“床前明月光”的下一句是？", "疑是地上霜", "举头望明月");
        IntegralFragment f = loaded(openTab(server, id));
        // games is filled asynchronously, so the click has to wait until it is set.
        TestSupport.waitFor("the games", () -> f.games != null);

        f.rlQuizGame.performClick();
        assertOpens(ApiConstants.quizGameListUrl + "?token=" + token());
        f.rlSurveyList.performClick();
        assertOpens(ApiConstants.surveyListUrl + "?token=" + token());
    }

    @Test
    public void doneTasksDoNothingAndWithoutGamesTheQuizRowOnlySaysSo() {
        int id = student();
        // Filling in sex, school, grade and class marks the profile task done, and invitedFamily
        // marks the invitation done.
        server.user(id).sex = 1;
        server.user(id).school = "第一中学";
        server.user(id).grade = "初一";
        server.user(id).schoolClass = "1班";
        points.invitedFamily.add(id);
        PointsRoutes.Day day = points.today(id);
        day.shared = day.liked = day.collected = day.questionnaire = true;
        ActivityController<MainActivity> main = openTab(server, id);
        IntegralFragment f = loaded(main);
        assertEquals("已完成", text(f.tvPerfectInfoStatus));
        // Each done row is tapped and the looper drained; none of them may toast, start a screen,
        // open the share bottom sheet or leave the tab, and no check-in is sent.
        for (View row : new View[]{f.rlEverydaySign, f.rlContentShare, f.rlFabulous, f.rlCollect, f.rlSurveyList, f.rlImproveInfo, f.rlInviteFamily}) {
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(toast());
        assertNull(nextStarted());
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet);
        assertTrue(f.isVisible());
        assertEquals(0, sent("usercenter/dailyCheckin"));

        // With no games added, the quiz row only toasts quiz_game_hint.
        f.rlQuizGame.performClick();
        assertEquals(str(R.string.quiz_game_hint), toast());
        assertNull(nextStarted());
    }

    @Test
    public void openCollectShareAndLikeTasksLeadToTheStudyTabAndProfileTaskToMyInfo() {
        ActivityController<MainActivity> main = openTab(server, student());
        IntegralFragment f = loaded(main);
        View tabs = main.get().findViewById(R.id.bottom_bar);
        // The rows and hints line up by index: like, share, collect.
        View[] rows = {f.rlFabulous, f.rlContentShare, f.rlCollect};
        int[] hints = {R.string.task_like_hint, R.string.task_share_hint, R.string.task_collect_hint};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(str(hints[i]), toast());
            // Each undone row toasts its hint and switches to the study tab, fragment 0, which
            // hides the points tab.
            Fragment study = main.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(study instanceof StudyFragment && study.isVisible() && f.isHidden());
            ((android.view.ViewGroup) tabs).getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        f.rlImproveInfo.performClick();
        assertEquals(MyInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void familyInvitationIsSharedToWeChatChatAndMomentsAndToQqAndQzone() throws Exception {
        // Both apps are installed, so the sheet's share entries go ahead instead of asking to
        // install them.
        IntegralKit.installWeChat();
        IntegralKit.installApp("com.tencent.mobileqq");
        IntegralFragment f = loaded(openTab(server, student()));
        // The share link and title load asynchronously, so the test waits until both are set
        // before sharing.
        TestSupport.waitFor("the link and name", () -> f.shareUrl != null && f.shareTitle != null);
        // The expected title is the student's name followed by invite_share_title_suffix.
        String title = "王小明" + str(R.string.invite_share_title_suffix);
        String summary = str(R.string.invite_share_summary);

        // Sheet tags 0 and 2 are the WeChat entries, sending to a chat and to moments; tags 1 and
        // 3 are QQ and Qzone, as the later steps show.
        int[] sheetTags = {0, 2};
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            f.rlInviteFamily.performClick();
            tapSheetItem(sheetTags[i]);
            Intent toShare = nextStarted();
            assertEquals(WXShareEntryActivity.class.getName(), toShare.getComponent().getClassName());
            // The share entry activity hands the request to WeChat and finishes; the next started
            // intent targets WeChat's package, and its extras rebuild the request.
            WXShareEntryActivity share = Robolectric.buildActivity(WXShareEntryActivity.class, toShare).setup().get();
            TestSupport.waitFor("the share to WeChat", share::isFinishing);
            Intent toWeChat = nextStarted();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
            assertEquals(scenes[i], req.scene);
            assertEquals(title, req.message.title);
            assertEquals(summary, req.message.description);
            String link = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
            // The link must begin with the invite page and its code parameter and must end with
            // type=1.
            assertTrue(link, link.startsWith("https://h5.service.example/invite?code=") && link.endsWith("type=1"));
        }
        f.rlInviteFamily.performClick();
        tapSheetItem(0);
        // The share image url points at a file the server does not have, yet the request must
        // still carry thumbnail bytes, which the wait's label says come from the app icon.
        Intent withPicture = nextStarted().putExtra(ApiConstants.shareImageUrlKey, server.url() + "missing.png");
        WXShareEntryActivity pictureShare = Robolectric.buildActivity(WXShareEntryActivity.class, withPicture).setup().get();
        TestSupport.waitFor("the share with the app icon", pictureShare::isFinishing);
        assertTrue(new SendMessageToWX.Req(nextStarted().getExtras()).message.thumbData.length > 0);

        // A JSON answer makes the QQ share report success, and the text of that object is toasted.
        Tencent.answer = new JSONObject("{\"ret\":0}");
        f.rlInviteFamily.performClick();
        tapSheetItem(1);
        assertEquals("qq", Tencent.lastShareTo);
        assertEquals(title, Tencent.lastShare.getString("title"));
        assertEquals(summary, Tencent.lastShare.getString("summary"));
        assertTrue(Tencent.lastShare.getString("targetUrl").startsWith("https://h5.service.example/invite?code="));
        assertEquals("{\"ret\":0}", toast());

        // A null answer makes the Qzone share end with the share_cancel toast.
        Tencent.answer = null;
        f.rlInviteFamily.performClick();
        tapSheetItem(3);
        assertEquals("qzone", Tencent.lastShareTo);
        assertEquals(title, Tencent.lastShare.getString("title"));
        assertEquals(str(R.string.share_cancel), toast());
    }

    @Test
    public void withoutTheAppsEachShareAsksToInstallThemAndQqsRefusalIsShown() {
        IntegralFragment f = loaded(openTab(server, student()));
        TestSupport.waitFor("the link and name", () -> f.shareUrl != null && f.shareTitle != null);
        int[] sheetTags = {0, 1, 2, 3};
        // With neither app installed, each entry toasts an install prompt naming WeChat or QQ and
        // starts nothing.
        String[] toasts = {"请先安装：微信", "请先安装：QQ", "请先安装：微信", "请先安装：QQ"};
        for (int i = 0; i < 4; i++) {
            f.rlInviteFamily.performClick();
            tapSheetItem(sheetTags[i]);
            assertEquals(toasts[i], toast());
            assertNull(nextStarted());
        }
        // Once QQ is installed, the default UiError answer set in tearDown comes back as a toast
        // showing its message.
        IntegralKit.installApp("com.tencent.mobileqq");
        f.rlInviteFamily.performClick();
        tapSheetItem(1);
        assertEquals("QQ不可用", toast());
    }

    @Test
    public void treePageLoadsWithTheTokenAndItsRedirectOpensThePageAsDoesTheRulesText() throws Exception {
        IntegralFragment f = loaded(openTab(server, student()));
        // The tree web view loads integralCenterUrl with the same session token in its query.
        assertEquals(ApiConstants.integralCenterUrl + "?token=" + token(), f.treeWebview.getUrl());

        // The page's on_native_click call with action redirect opens the given url in WebActivity,
        // while action back opens nothing.
        IntegralKit.pageCalls(f.treeWebview, "on_native_click", "{\"action\":\"redirect\",\"url\":\"https://h5.service.example/integralDetails\"}");
        assertOpens("https://h5.service.example/integralDetails");
        IntegralKit.pageCalls(f.treeWebview, "on_native_click", "{\"action\":\"back\"}");
        assertNull(nextStarted());

        // The rules text in the title bar opens the integralRule h5 page.
        f.tvRightText.performClick();
        assertOpens(ApiConstants.h5BaseUrl + "integralRule");
    }

    @Test
    public void profileChangesElsewhereReloadTheNameTheInvitationCarries() {
        IntegralKit.installApp("com.tencent.mobileqq");
        // An empty JSON answer lets QQ shares complete, so that lastShare is recorded.
        Tencent.answer = new JSONObject();
        int id = student();
        IntegralFragment f = loaded(openTab(server, id));
        TestSupport.waitFor("the name", () -> "王小明".equals(f.shareTitle));
        String[] names = {"王大明", "王明明"};
        // Each event type, when posted on the default EventBus, makes the tab load the user's name
        // again; the loop pairs each event with a new name on the server.
        Object[] events = {new ProfileUpdatedEvent(), new UserInfoRefreshEvent()};
        for (int i = 0; i < 2; i++) {
            server.user(id).name = names[i];
            EventBus.getDefault().post(events[i]);
            String name = names[i];
            TestSupport.waitFor("the new name", () -> name.equals(f.shareTitle));
            f.rlInviteFamily.performClick();
            tapSheetItem(1);
            // The next QQ share must carry the new name followed by the title suffix.
            assertEquals(name + str(R.string.invite_share_title_suffix), Tencent.lastShare.getString("title"));
        }
    }
}
