/*
 * Checks searching. The search screen shows hot terms from the server and a local history, and
 * searches by tap or by the keyboard's search key. The result screen highlights the keyword, loads
 * pages, opens an article for a result and applies the like count that comes back. History changes
 * show only after a pause and resume, so the tests cycle the activity controller before reading
 * it. searchFor and tags turn screen state into strings the assertions can compare.
 */
package com.velrerel.jinyumantang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerel.jinyumantang.R;
import com.velrerel.jinyumantang.TestSupport;
import com.velrerel.jinyumantang.widget.LoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Search: hot terms and history on SearchActivity, results on SearchResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joins each child's text with single spaces, in display order, for example "安全 法规 消防".
     */
    private static String tags(ViewGroup flow) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) b.append(((TextView) flow.getChildAt(i)).getText()).append(' ');
        return b.toString().trim();
    }

    /** Types the text and presses the keyboard's search key; returns the started result screen's keyword. */
    private static String searchFor(SearchActivity screen, String text) {
        EditText box = screen.findViewById(R.id.et_search_input);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // A search that starts nothing, such as blank input, returns null instead of throwing.
        return next == null ? null : next.getStringExtra("SEARCH_TAG");
    }

    @Test
    public void hotTermsAndHistoryStartTheSearch() {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity screen = c.get();
        // hot is filled from the server and history from earlier searches.
        ViewGroup hot = screen.findViewById(R.id.fl_everyone_search), history = screen.findViewById(R.id.fl_search_history_content);
        TestSupport.waitFor("hot terms", () -> hot.getChildCount() == 3);
        assertEquals("安全 法规 消防", tags(hot));
        // With no history yet, the whole history block is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_search_history_content).getVisibility());

        // Tapping a hot term both fills the box and starts the search.
        hot.getChildAt(1).performClick();
        assertEquals("法规", ((EditText) screen.findViewById(R.id.et_search_input)).getText().toString());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("法规", result.getStringExtra("SEARCH_TAG"));

        assertEquals(null, searchFor(screen, "  "));
        assertEquals("请输入搜索内容", CircleKit.toast());
        // After 安全, 消防, 雨天, 安全, the history reads "安全 雨天 消防". It is newest first, and a repeated
        // word moves to the front instead of appearing twice.
        for (String word : new String[]{"安全", "消防", "雨天", "安全"}) assertEquals(word, searchFor(screen, word));
        // The history view is rebuilt only on resume, so it is read after this cycle.
        c.pause().resume();
        assertEquals("安全 雨天 消防", tags(history));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_search_history_content).getVisibility());
        history.getChildAt(1).performClick();
        assertEquals("雨天", shadowOf(screen).getNextStartedActivity().getStringExtra("SEARCH_TAG"));
        // Eight new words push out every older one, so the history keeps at most eight, newest
        // first.
        for (int i = 1; i <= 8; i++) searchFor(screen, "词" + i);
        c.pause().resume();
        assertEquals("词8 词7 词6 词5 词4 词3 词2 词1", tags(history));
    }

    @Test
    public void resultsHighlightTheKeywordPageOnAndOpenAnArticle() {
        // 100 matching articles in category 31 make the first page full and leave more for page 2.
        for (int i = 1; i <= 100; i++) server.study().addArticle(31, "安全知识" + i);
        server.study().article(3).forwardCount = 5;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("SEARCH_TAG", "安全");
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        LoadMoreRecyclerView list = screen.findViewById(R.id.article_recycle);
        // The count includes a trailing footer row, so 101 is 100 results plus the footer.
        TestSupport.waitFor("page 1", () -> list.getAdapter().getItemCount() == 101);
        TextView title = CircleKit.row(list, 0).findViewById(R.id.title);
        assertEquals("专题解读：安全生产", title.getText().toString());
        ForegroundColorSpan[] marks = ((Spanned) title.getText()).getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        // 专题解读： is five characters, so the single 安全 mark starts at offset 5.
        assertEquals(5, ((Spanned) title.getText()).getSpanStart(marks[0]));

        CircleKit.scrollToEnd(list);
        // Page 2 adds four results: 104 results plus the footer makes 105.
        TestSupport.waitFor("page 2", () -> list.getAdapter().getItemCount() == 105);
        assertEquals(2, server.lastBody("course/search").get("page").getAsInt());
        // The footer sits after the last result, at row 104.
        assertEquals("没有更多了", ((TextView) CircleKit.row(list, 104)).getText().toString());

        // Row 103, the last result, opens article 107 with request code 8.
        CircleKit.row(list, 103).findViewById(R.id.item_layout).performClick();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(8, open.requestCode);
        assertEquals(server.study().articleUrl(107), open.intent.getStringExtra("url"));
        assertEquals(107, open.intent.getIntExtra("courseId", 0));
        // The returned POSITION, not the row that was opened, picks the row to update, so row 0
        // gets like count 9.
        shadowOf(screen).receiveResult(open.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("POSITION", 0).putExtra("likeCount", 9));
        assertEquals("9", ((TextView) CircleKit.row(list, 0).findViewById(R.id.tv_like_count)).getText().toString());
        // The share count is unchanged: row 0 still shows the forward count 5 set on article 3.
        assertEquals("5", ((TextView) CircleKit.row(list, 0).findViewById(R.id.tv_share_count)).getText().toString());

        EditText box = screen.findViewById(R.id.et_search);
        box.setText("无此内容");
        // A new search starts again at page 1 with the new text.
        screen.findViewById(R.id.iv_search).performClick();
        TestSupport.waitFor("no result", () -> screen.findViewById(R.id.tv_no_result).getVisibility() == View.VISIBLE);
        assertEquals(1, server.lastBody("course/search").get("page").getAsInt());
        // With no results, the empty view shows and the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("无此内容", server.lastBody("course/search").get("searchContent").getAsString());
        screen.findViewById(R.id.tv_cancel).performClick();
        assertTrue(screen.isFinishing());
    }
}
