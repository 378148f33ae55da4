/*
 * Robolectric tests of the Mine tab against a fresh stub server for each test. Each test seeds
 * users, roles and circle posts straight into the server's objects, opens the tab through MineKit,
 * and polls with TestSupport.waitFor because replies arrive asynchronously. Assertions read the
 * fragment's fields directly, inspect the intents the tab starts, and check the requests the
 * server recorded along with the dialogs and toasts shown. pickAndCrop plays the whole avatar flow
 * for the avatar test: the picker screen, the crop result and an optional recreation of the host
 * screen.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.AccountManagerActivity;
import com.velrerel.jinyumantang.ui.BarCodeSelectImgActivity;
import com.velrerel.jinyumantang.ui.BindMobileActivity;
import com.velrerel.jinyumantang.ui.CircleKit;
import com.velrerel.jinyumantang.ui.CircleReviewActivity;
import com.velrerel.jinyumantang.ui.CommonListActivity;
import com.velrerel.jinyumantang.ui.MainActivity;
import com.velrerel.jinyumantang.ui.MessagesActivity;
import com.velrerel.jinyumantang.ui.MineKit;
import com.velrerel.jinyumantang.ui.ModPasswordActivity;
import com.velrerel.jinyumantang.ui.MyInfoActivity;
import com.velrerel.jinyumantang.ui.RecommendActivity;
import com.velrerel.jinyumantang.ui.StudyProgressActivity;
import com.velrerel.jinyumantang.ui.WantToSayActivity;
import com.velrerel.jinyumantang.ui.WebActivity;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

import stubserver.Call;
import stubserver.CircleRoutes;
import stubserver.MineRoutes;
import stubserver.StubServer;
import stubserver.User;

/** The Mine tab: header, counters, entries by role, the avatar and the entries' screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * A fresh server for each test: setUp creates it and tearDown stops it, so users, tokens and
     * recorded requests never carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void headerAndCountersFollowTheServerOnResumeAndPullToRefresh() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        User u = server.user(id);
        u.name = "小明";
        u.pointLevel = 3;
        u.point = 120;
        // The post must have the PASSED state; its likes and shares are what the counters below
        // show.
        CircleRoutes.Post post = server.circle().addPost(id, "春游", CircleRoutes.PASSED);
        // One like (from user 7) and a share count of 2 give the counters "1" likes and "2"
        // forwards.
        post.likedBy.add(7);
        post.shareCount = 2;
        MineFragment mine = MineKit.openMineTab(server, id);
        // Waiting on both the name and the forward count ensures that the profile and the
        // statistics have both arrived before the asserts run.
        TestSupport.waitFor("the header", () -> "小明".equals(mine.tvEdit.getText().toString())
                && "2".equals(mine.tvForward.getText().toString()));
        // The level text is built from the mine_level_format string resource, with the level
        // passed as the string "3".
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.mine_level_format, "3"), mine.tvLevel.getText().toString());
        // Each value is followed by its title: 120 points, then 1 like, then 2 forwards.
        assertEquals("120 积分 1 获赞 2 转发", mine.tvIntegral.getText() + " " + mine.tvIntegralTitle.getText() + " "
                + mine.tvEPraised.getText() + " " + mine.tvEPraisedTitle.getText() + " " + mine.tvForward.getText() + " " + mine.tvForwardTitle.getText());

        u.name = "小明同学";
        post.likedBy.add(8);
        // Changes the server first and then pulls, so only a reload can show the new name and the
        // second like.
        CircleKit.pullToRefresh(mine.refreshLayout);
        // The refresh indicator must also have stopped; otherwise a pull that never finished could
        // still pass.
        TestSupport.waitFor("the refreshed header", () -> "小明同学".equals(mine.tvEdit.getText().toString())
                && "2".equals(mine.tvEPraised.getText().toString()) && !mine.refreshLayout.isRefreshing());
    }

    @Test
    public void reviewAndApprovalEntriesFollowTheRolesAndOpenTheirLists() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        // A review role only, and no admin flag.
        server.user(id).roles.add(MineRoutes.ROLE_REVIEW);
        MineFragment mine = MineKit.openMineTab(server, id);
        TestSupport.waitFor("the roles", () -> mine.contentLayout.getVisibility() == View.VISIBLE);
        // Neither the approval entry nor, for a user who is no admin, the post review shows.
        assertEquals(View.GONE, mine.contentApproveLayout.getVisibility());
        assertEquals(View.GONE, mine.rlCircleReview.getVisibility());
        mine.contentLayout.performClick();
        Intent list = MineKit.started(mine.getActivity());
        assertEquals(CommonListActivity.class.getName(), list.getComponent().getClassName());
        // The review entry opens the common list with commonType 1.
        assertEquals(1, list.getIntExtra("commonType", -1));

        // Replaces the user's only role, so after the refresh the user is an approver and no
        // longer a reviewer.
        server.user(id).roles.set(0, MineRoutes.ROLE_APPROVE);
        CircleKit.pullToRefresh(mine.refreshLayout);
        TestSupport.waitFor("the new roles", () -> mine.contentApproveLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.contentLayout.getVisibility());
        mine.contentApproveLayout.performClick();
        // The approval entry opens the same list screen with commonType 0.
        assertEquals(0, MineKit.started(mine.getActivity()).getIntExtra("commonType", -1));
    }

    @Test
    public void everyEntryOpensItsScreenOrItsPageWithTheToken() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        // isAdmin set to 1 makes the post review entry appear, so its screen can be tested in the
        // table below.
        server.user(id).isAdmin = 1;
        MineFragment mine = MineKit.openMineTab(server, id);
        assertEquals(View.VISIBLE, mine.rlCircleReview.getVisibility());
        // The token comes from the stored login data; help and about are expected without it.
        String token = "?token=" + UserManager.getInstance().getUserInfo().getString("token");
        // Each row pairs a clickable view with what it must open: a URL string means WebActivity
        // with that URL in urlExtraKey, and a class means that screen.
        Object[][] entries = {
                {mine.llIntegral, ApiConstants.integralDetailsUrl + token},
                {mine.rlCurriculumCollection, ApiConstants.classCollectUrl + token},
                {mine.rlMyCollection, ApiConstants.goodsCollectUrl + token},
                {mine.llMyCurriculum, ApiConstants.myCurriculumUrl + token},
                {mine.llIntegralCenter, ApiConstants.integralUrl + token},
                {mine.ivLevelIntroduce, ApiConstants.integralLevelRuleUrl + token},
                {mine.rlHelpCenter, ApiConstants.h5BaseUrl + "help"},
                {mine.rlAboutUs, ApiConstants.h5BaseUrl + "about"},
                {mine.llMessages, MessagesActivity.class}, {mine.rlStudyProgress, StudyProgressActivity.class},
                {mine.rlCircleReview, CircleReviewActivity.class}, {mine.rlAccountManager, AccountManagerActivity.class},
                {mine.rlMyInfo, MyInfoActivity.class}, {mine.tvEdit, MyInfoActivity.class},
                {mine.rlWantToSay, WantToSayActivity.class}, {mine.rlBindMobile, BindMobileActivity.class},
                {mine.rlChangePassword, ModPasswordActivity.class}, {mine.rlReferralCode, RecommendActivity.class},
        };
        // Each click's intent is checked before the next click.
        for (Object[] entry : entries) {
            ((View) entry[0]).performClick();
            Intent next = MineKit.started(mine.getActivity());
            if (entry[1] instanceof String) {
                assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(entry[1], next.getStringExtra(ApiConstants.urlExtraKey));
            } else {
                assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
                // Only ModPasswordActivity expects modTypeKey 1; for every other screen the extra
                // must be absent or 0, since 0 is also the default read here.
                assertEquals(entry[1] == ModPasswordActivity.class ? 1 : 0, next.getIntExtra(ApiConstants.modTypeKey, 0));
            }
        }
    }

    @Test
    public void afterLoggingOutAResumeAsksForNoProfileAndSendsNobodyToLogIn() {
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        server.user(id).roles.add(MineRoutes.ROLE_REVIEW);
        TestSupport.logIn(server, id);
        // The activity is built by the test, rather than through MineKit, so its controller can
        // pause and resume it later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = MineKit.openMineTab(controller.get());
        TestSupport.waitFor("the roles", () -> mine.contentLayout.getVisibility() == View.VISIBLE);
        mine.btnLoginOut.performClick();
        // Confirms the logout dialog by clicking its "确认" button.
        MineKit.click(MineKit.waitForDialog("the question"), "确认");
        TestSupport.waitFor("the logout", () -> !UserManager.getInstance().isLogin() && mine.isHidden());

        // Counts the requests so far, so only those sent by the resume are inspected.
        int sent = server.requests().size();
        controller.pause().resume();
        // Waits until a user/info request went out after the resume and the loading indicator is
        // gone, so all of the resume's requests have been sent.
        TestSupport.waitFor("the roles asked", () -> server.requests().subList(sent, server.requests().size()).stream()
                .anyMatch(call -> call.path.equals("user/info")) && !CircleKit.loadingShown());
        for (Call call : server.requests().subList(sent, server.requests().size())) {
            // None of the new calls may go to a usercenter/ path, and none may carry a token.
            assertTrue(call.toString(), !call.path.startsWith("usercenter/") && call.token.isEmpty());
        }
        // No screen, such as a login screen, was started by the resume.
        assertNull(MineKit.started(controller.get()));
    }

    /**
     * Taps the avatar, picks the device's first picture and answers the crop step: with its output, or cancelled;
     * with main given, the system recreates that screen while the crop is open.
     */
    private static void pickAndCrop(MineFragment mine, boolean cropped, ActivityController<MainActivity> main) throws Exception {
        // Kept separately because, when main is given, the crop result goes to the recreated
        // activity and not to this one.
        Activity host = mine.getActivity();
        mine.ivHeader.performClick();
        // The avatar tap starts the picker for a result; Robolectric only records the start, so
        // the picker is built by hand from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(mine.getActivity()).getNextStartedActivityForResult();
        BarCodeSelectImgActivity picker = Robolectric.buildActivity(BarCodeSelectImgActivity.class, pick.intent).setup().get();
        RecyclerView pictures = picker.findViewById(R.id.rv_pic);
        // The test put exactly one picture into the media store.
        TestSupport.waitFor("the pictures", () -> pictures.getAdapter().getItemCount() == 1);
        // Selects the picture, marks it in the preview, closes the preview and confirms, which
        // sets the picker's result.
        CircleKit.row(pictures, 0).findViewById(R.id.icon_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_preview_select).performClick();
        picker.findViewById(R.id.tv_preview_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_confirm).performClick();
        // Hands the picker's result code and intent back to the Mine tab's activity as the answer
        // to the pick request.
        shadowOf(mine.getActivity()).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The system's crop screen (the host's part): it writes the square picture to the output it was given.
        ShadowActivity.IntentForResult crop = shadowOf(mine.getActivity()).getNextStartedActivityForResult();
        // The crop request must use the CROP action, with aspectX 1 and outputX 200, which gives
        // "com.android.camera.action.CROP 1 200".
        assertEquals("com.android.camera.action.CROP 1 200", crop.intent.getAction() + " " + crop.intent.getIntExtra("aspectX", 0)
                + " " + crop.intent.getIntExtra("outputX", 0));
        if (cropped) {
            Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output URI is used as a plain file path; only a completed crop writes the PNG
            // there.
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                out.write(CircleKit.PNG);
            }
        }
        // Simulates the system destroying and recreating the screen while the crop is open; the
        // result then reaches the new activity.
        if (main != null) host = main.recreate().get();
        // No data intent is sent, so the app must read the picture from the output it gave to the
        // crop step.
        shadowOf(host).receiveResult(crop.intent, cropped ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatarEvenAcrossARecreationWhileACancelledCropSendsNothing() throws Exception {
        // Only read access is granted before the picker lists the device's pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CircleKit.addToMediaStore("me.png", false, 1000, CircleKit.PNG);
        int id = server.addUser("xiaoming", "secret123", "13800000001");
        TestSupport.logIn(server, id);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = MineKit.openMineTab(main.get());
        TabLayoutView bar = mine.getActivity().findViewById(R.id.bottom_bar);
        // Switching to tab 1 and then to tab 3 creates the points tab as well, which is why two
        // profile reloads are expected later.
        bar.getChildAt(1).performClick();
        bar.getChildAt(3).performClick();
        // Waits until the statistics request went out and no loading indicator is shown, so later
        // counts start from a settled screen.
        TestSupport.waitFor("the header", () -> server.lastRequest("usercenter/statistics") != null && !CircleKit.loadingShown());

        // A cancelled crop must show no new dialog, such as an upload progress dialog, and must
        // send no upload.
        int dialogs = ShadowDialog.getShownDialogs().size();
        pickAndCrop(mine, false, null);
        assertEquals("no upload started", dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(server.lastRequest("circle/uploadCircleImage"));

        // Counts the profile requests made so far; a saved avatar must add at least two, one from
        // each tab.
        long before = server.requests().stream().filter(c -> c.path.equals("usercenter/getMyInfo")).count();
        pickAndCrop(mine, true, null);
        TestSupport.waitFor("the saved avatar", () -> "头像修改成功".equals(CircleKit.toast()));
        // The server recorded the uploaded picture under the name now stored as the user's avatar.
        assertNotNull(server.circle().uploaded(server.user(id).avatar));
        // The Mine tab and the points tab both load the profile again.
        TestSupport.waitFor("the profile reloaded", () -> server.requests().stream().filter(c -> c.path.equals("usercenter/getMyInfo")).count() >= before + 2);
        // The header shows the picture fitted to it, in place of the smaller placeholder.
        int placeholder = mine.getResources().getDrawable(R.mipmap.ic_default_avatar).getIntrinsicWidth();
        // Once the picture has loaded, the bitmap's width equals the header view's width.
        TestSupport.waitFor("the avatar shown", () -> ((BitmapDrawable) mine.ivHeader.getDrawable()).getBitmap().getWidth() == mine.ivHeader.getWidth());
        // The view width differs from the placeholder's, so the wait above cannot pass while the
        // placeholder is still shown.
        assertNotEquals(placeholder, mine.ivHeader.getWidth());

        // The third run recreates the screen during the crop; the avatar must still change from
        // the value saved by the second run.
        String first = server.user(id).avatar;
        pickAndCrop(mine, true, main);
        TestSupport.waitFor("the avatar saved from the recreated screen", () -> !first.equals(server.user(id).avatar));
    }
}
