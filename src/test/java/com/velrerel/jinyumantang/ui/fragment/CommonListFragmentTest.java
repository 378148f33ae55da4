/*
 * Exercises the content review and approval lists, which are CommonListFragment tabs inside
 * CommonListActivity, and the ExternalUrlActivity screen that a row opens, all against a local
 * stub server. Each test logs in a user holding a review or approve role, seeds content through
 * server.mine(), and opens the list with a commonType extra. It then waits until the visible
 * fragment has finished refreshing and its category path has been requested. A row click is read
 * back as the next started intent, which can build the detail activity so its buttons and dialog
 * can be driven. Outcomes are checked as toasts and as the stage, reason and approver stored on
 * the server's content.
 */
package com.velrerel.jinyumantang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.ApiConstants;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.CommonListActivity;
import com.velrerel.jinyumantang.ui.ExternalUrlActivity;
import com.velrerel.jinyumantang.ui.CircleKit;
import com.velrerel.jinyumantang.ui.MineKit;
import com.velrerel.jinyumantang.ui.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.MineRoutes;
import stubserver.StubServer;

/** The review and approval lists, and the external item's screen with its review dialog. */
@RunWith(RobolectricTestRunner.class)
public class CommonListFragmentTest {

    /**
     * Started fresh for each test; each test adds its own users and content.
     */
    private StubServer server;
    /**
     * Set by openList and kept so that tests can pause, resume or recreate the same screen.
     */
    private ActivityController<CommonListActivity> controller;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a JSON object with a single property, used as a content item's payload.
     */
    private static JsonObject item(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /**
     * Adds a user holding the review role, logs them in, and returns their id.
     */
    private int reviewer() {
        int id = server.addUser("shenhe", "secret123", "13800000002");
        server.user(id).roles.add(MineRoutes.ROLE_REVIEW);
        TestSupport.logIn(server, id);
        return id;
    }

    /** The list screen of commonType, with the fragment shown first loaded. */
    private CommonListActivity openList(int commonType) {
        // commonType selects the list: 1 gives the content review screen and 0 the approval
        // screen, as the title assertions show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonListActivity.class).putExtra("commonType", commonType);
        controller = Robolectric.buildActivity(CommonListActivity.class, intent).setup();
        CommonListActivity screen = controller.get();
        // Waits for three things: the refresh layout exists, it is not refreshing, and the server
        // has seen the fragment's category path. Checking isRefreshing alone could pass before the
        // first load has even started.
        TestSupport.waitFor("the first page", () -> shown(screen).slRefresh != null && !shown(screen).slRefresh.isRefreshing()
                && server.lastRequest(shown(screen).category) != null);
        return screen;
    }

    private static CommonListFragment shown(CommonListActivity screen) {
        // Returns the first visible fragment; if none is visible yet, it falls back to the first
        // fragment in the manager.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return (CommonListFragment) f;
        }
        return (CommonListFragment) screen.getSupportFragmentManager().getFragments().get(0);
    }

    /** The title and the kind shown in the list's row at position. */
    private static String row(CommonListFragment list, int position) {
        View row = CircleKit.row(list.recycler_reviews, position);
        // Joins the title and the kind label with one space, which is the form the assertions
        // compare against.
        return ((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.type_view)).getText();
    }

    @Test
    public void waitingReviewsShowByKindPageByPageAndOpenTheirPages() {
        reviewer();
        MineRoutes mine = server.mine();
        // Eighteen quizzes plus four other items make 22 in all: the first page shows 20, and
        // scrolling to the end loads the last 2.
        for (int i = 1; i <= 18; i++) mine.addContent("quiz", item("title", "题目" + i));
        // Only this item gets a createdAt, which is checked later as the time text of row 19.
        mine.addContent("quizGame", item("name", "闯关一")).item.addProperty("createdAt", "2024-06-01 09:00:00");
        mine.addContent("plan", item("name", "植树活动"));
        JsonObject poster = item("name", "春季海报");
        poster.addProperty("url", "https://ext.service.example/spring");
        int carousel = mine.addContent("carousel", poster).id;
        int course = mine.addContent("course", item("title", "安全课")).id;
        CommonListActivity screen = openList(1);
        assertEquals("内容审核 待审核 已审核", ((TextView) screen.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) screen.findViewById(R.id.leftTextView)).getText() + " " + ((TextView) screen.findViewById(R.id.rightTextView)).getText());
        CommonListFragment list = shown(screen);
        TestSupport.waitFor("the first page", () -> list.adapter.getItemCount() == 20);
        // In the server's order the plan comes first, then the quizzes in insertion order, with
        // the quiz game last on page one.
        assertEquals("植树活动 活动计划", row(list, 0));
        assertEquals("题目1 题库", row(list, 1));
        assertEquals("闯关一 闯关 2024-06-01 09:00:00", row(list, 19) + " " + ((TextView) CircleKit.row(list.recycler_reviews, 19).findViewById(R.id.time)).getText());

        CircleKit.scrollToEnd(list.recycler_reviews);
        TestSupport.waitFor("the second page", () -> list.adapter.getItemCount() == 22);
        assertEquals("春季海报 轮播图", row(list, 20));
        // A carousel item opens ExternalUrlActivity with type review, its content type, its id and
        // its url as extras.
        CircleKit.row(list.recycler_reviews, 20).performClick();
        Intent external = MineKit.started(screen);
        assertEquals(ExternalUrlActivity.class.getName(), external.getComponent().getClassName());
        assertEquals("review carousel " + carousel + " https://ext.service.example/spring", external.getStringExtra("type") + " "
                + external.getStringExtra("contentType") + " " + external.getIntExtra("contentId", 0) + " " + external.getStringExtra("courseExternalUrl"));
        CircleKit.row(list.recycler_reviews, 21).performClick();
        Intent web = MineKit.started(screen);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // A course item opens WebActivity on the authCourse h5 page, with the logged-in token,
        // type=review and the course id in the query.
        assertEquals(ApiConstants.h5BaseUrl + "authCourse?token=" + UserManager.getInstance().getUserInfo().getString("token")
                + "&type=review&id=" + course, web.getStringExtra(ApiConstants.urlExtraKey));

        // Back from the page: the list is loaded again from its first page.
        int sent = server.requests().size();
        // sent was captured before the resume, so the wait can only pass on a new request, not on
        // those from the first load.
        controller.pause().resume();
        // The count must also leave 22, which shows the list was replaced from page one rather
        // than appended to.
        TestSupport.waitFor("the reload", () -> server.requests().size() > sent && list.adapter.getItemCount() != 22);
        assertEquals("植树活动 活动计划", row(list, 0));
        assertEquals(20, list.adapter.getItemCount());
        CircleKit.scrollToEnd(list.recycler_reviews);
        TestSupport.waitFor("the second page again", () -> list.adapter.getItemCount() == 22);
        // Pull-to-refresh also returns to the first page, taking the count from 22 back to 20.
        CircleKit.pullToRefresh(list.slRefresh);
        TestSupport.waitFor("the first page again", () -> !list.slRefresh.isRefreshing() && list.adapter.getItemCount() == 20);
    }

    @Test
    public void anExtendedGroupPagesThroughItsCoursesAndItsReviewIsSentThenListedAsDone() {
        reviewer();
        JsonArray courses = new JsonArray();
        for (String title : new String[]{"课程一", "课程二"}) {
            JsonObject course = item("title", title);
            // Each course's url ends with its index in the array, 0 and then 1.
            course.addProperty("externalUrl", "https://ext.service.example/" + courses.size());
            JsonObject entry = new JsonObject();
            entry.add("course", course);
            courses.add(entry);
        }
        JsonObject extended = new JsonObject();
        // An extended group keeps its courses under extendedInterestCourses, with each course
        // wrapped in an object under a course key.
        extended.add("extendedInterestCourses", courses);
        int id = server.mine().addContent("extended", extended).id;
        CommonListActivity screen = openList(1);
        TestSupport.waitFor("the row", () -> shown(screen).adapter.getItemCount() == 1);
        CircleKit.row(shown(screen).recycler_reviews, 0).performClick();
        ExternalUrlActivity item = Robolectric.buildActivity(ExternalUrlActivity.class, MineKit.started(screen)).setup().get();
        // The detail screen pages through the group's courses: pre is hidden on the first course
        // and next is hidden on the last.
        View next = item.findViewById(R.id.btn_next), pre = item.findViewById(R.id.btn_pre);
        TextView title = item.findViewById(R.id.course_title);
        assertEquals("课程一", title.getText().toString());
        assertEquals(View.GONE, pre.getVisibility());
        next.performClick();
        assertEquals("课程二", title.getText().toString());
        assertEquals(View.GONE, next.getVisibility());
        pre.performClick();
        pre.performClick(); // at the first course: it stays there
        assertEquals("课程一", title.getText().toString());

        TextView examine = item.findViewById(R.id.btn_examine);
        assertEquals("审核", examine.getText().toString());
        examine.performClick();
        Dialog dialog = MineKit.waitForDialog("the review dialog");
        // Committing the review dialog with its defaults finishes the screen and moves the
        // server's content to stage 1.
        dialog.findViewById(R.id.btn_review_commit).performClick();
        TestSupport.waitFor("the review", item::isFinishing);
        assertEquals("审核已提交", CircleKit.toast());
        assertEquals(1, server.mine().content(id).stage);

        // The right tab switches to the done list, whose category is listDoneReviewPath; the item
        // just reviewed is its only row.
        screen.findViewById(R.id.rightTextView).performClick();
        TestSupport.waitFor("the done list", () -> shown(screen).category.equals(ApiConstants.listDoneReviewPath)
                && shown(screen).adapter.getItemCount() == 1);
        assertEquals("要闻 要闻", row(shown(screen), 0));
        assertTrue(((TextView) screen.findViewById(R.id.rightTextView)).isSelected());

        // Recreated, as on a rotation: the tabs switch the screen's only two lists.
        controller.recreate();
        CommonListActivity again = controller.get();
        again.findViewById(R.id.rightTextView).performClick();
        TestSupport.waitFor("the done list again", () -> shown(again).category.equals(ApiConstants.listDoneReviewPath)
                && shown(again).adapter.getItemCount() == 1);
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRejectedApprovalNeedsItsReasonThenIsSentAndTheScreenCloses() {
        int id = server.addUser("shenpi", "secret123", "13800000003");
        server.user(id).roles.add(MineRoutes.ROLE_APPROVE);
        TestSupport.logIn(server, id);
        JsonObject poster = item("name", "春季海报");
        poster.addProperty("url", "https://ext.service.example/spring");
        MineRoutes.Content carousel = server.mine().addContent("carousel", poster);
        // Stage 1 is the state a submitted review leaves behind, and it is what brings the item
        // into the approver's list.
        carousel.stage = 1;
        CommonListActivity screen = openList(0);
        assertEquals("内容审批", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TestSupport.waitFor("the row", () -> shown(screen).adapter.getItemCount() == 1);
        CircleKit.row(shown(screen).recycler_reviews, 0).performClick();
        ExternalUrlActivity item = Robolectric.buildActivity(ExternalUrlActivity.class, MineKit.started(screen)).setup().get();
        assertEquals("春季海报", ((TextView) item.findViewById(R.id.course_title)).getText().toString());
        TextView examine = item.findViewById(R.id.btn_examine);
        assertEquals("审批", examine.getText().toString());

        examine.performClick();
        Dialog dialog = MineKit.waitForDialog("the approval dialog");
        // A rejection with no reason is refused on the device: a toast asks for one, the screen
        // stays open, the button stays visible and the stage remains 1.
        dialog.findViewById(R.id.rb_review_reject).performClick();
        dialog.findViewById(R.id.btn_review_commit).performClick();
        TestSupport.waitFor("the refusal", () -> "请填写不通过的原因".equals(CircleKit.toast()));
        assertTrue(!item.isFinishing() && examine.getVisibility() == View.VISIBLE && carousel.stage == 1);

        // Tapping the button again shows the dialog once more, and the reason is written into the
        // same dialog instance captured above.
        examine.performClick();
        ((TextView) dialog.findViewById(R.id.et_review_reason)).setText("图片模糊");
        dialog.findViewById(R.id.btn_review_commit).performClick();
        TestSupport.waitFor("the approval", item::isFinishing);
        assertEquals("审批已提交", CircleKit.toast());
        // A rejection stores stage -1, the typed reason and the approver's id, joined here as "-1
        // reason id".
        assertEquals(-1 + " 图片模糊 " + id, carousel.stage + " " + carousel.reason + " " + carousel.approvedBy);
    }
}
