/*
 * Robolectric tests that drive the study-progress screen and the course collection screen against
 * a stub server started fresh for each test. The progress test logs a user in, reaches the
 * progress screen through the fourth bottom-bar tab on MainActivity, and rebuilds the screen that
 * tap started from the recorded intent, since Robolectric records started activities rather than
 * launching them. Assertions then read rows of nested recycler views by position.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.api.UserManager;
import com.velrerel.jinyumantang.ui.adapter.CurriculumCollectionAdapter;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;
import com.velrerel.jinyumantang.widget.TabLayoutView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.StubServer;

/** Study progress from the Mine tab, and the course collection screen. */
@RunWith(RobolectricTestRunner.class)
public class StudyProgressTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server and data.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        // Storage permissions are granted up front so screens that check them go on without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of a TextView inside a row; it throws ClassCastException if the id names a
     * view of another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void progressExpandsCollapsesAndOpensTheCourseOrItsQuiz() {
        TestSupport.logIn(server, server.addUser("xiaoming", "secret123", "13800000001"));
        // Kept to build the expected quiz URL, which carries the logged-in user's token.
        String token = UserManager.getInstance().getUserInfo().getString("token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayoutView) main.findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // Runs the tab switch's posted work before the progress row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_study_progress).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        StudyProgressActivity screen = Robolectric.buildActivity(StudyProgressActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_ps);
        // The progress loads asynchronously, so the test polls until both categories are in the
        // adapter.
        TestSupport.waitFor("the progress", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("基础知识", text(CircleKit.row(list, 0), R.id.title_view));
        assertEquals("交通安全", text(CircleKit.row(list, 1), R.id.title_view));
        RecyclerView courses = CircleKit.row(list, 0).findViewById(R.id.process_list);
        assertEquals("基础知识第一课", text(CircleKit.row(courses, 0), R.id.course_title));
        assertEquals("已完成", text(CircleKit.row(courses, 0), R.id.course_status));
        assertEquals("学习中", text(CircleKit.row(courses, 1), R.id.course_status));

        // The arrow toggles the category's course list: one tap hides it and a second shows it
        // again. The row is looked up again after each tap because the list may rebind its views.
        CircleKit.row(list, 0).findViewById(R.id.arrow_view).performClick();
        assertEquals(View.GONE, CircleKit.row(list, 0).findViewById(R.id.process_list).getVisibility());
        CircleKit.row(list, 0).findViewById(R.id.arrow_view).performClick();
        courses = CircleKit.row(list, 0).findViewById(R.id.process_list);
        assertEquals(View.VISIBLE, courses.getVisibility());

        // A course still in study opens its article, while a completed course opens the quiz page
        // with its courseId and the token.
        CircleKit.row(courses, 1).findViewById(R.id.course_status).performClick();
        assertEquals(server.study().articleUrl(2), shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
        CircleKit.row(courses, 0).findViewById(R.id.course_status).performClick();
        assertEquals("https://h5.service.example/quiz?courseId=1&token=" + token,
                shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void curriculumCollectionOpensEmptyAndShowsWhatItsAdapterIsGiven() {
        CurriculumCollectionActivity screen = Robolectric.buildActivity(CurriculumCollectionActivity.class).setup().get();
        LoadMoreRecyclerView list = screen.findViewById(R.id.curriculum_collection_recycle);
        // The collection screen starts with no items of its own.
        assertEquals(0, list.getAdapter().getItemCount());
        list.setAdapter(new CurriculumCollectionAdapter(screen, Arrays.<Object>asList("课程一", "课程二")));
        assertEquals("收藏的课程", ((TextView) CircleKit.row(list, 1)).getText().toString());
        // Two items give a count of three, so the adapter holds one row beyond its items; position
        // 1 is a plain TextView with the collection title.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
