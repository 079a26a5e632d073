/*
 * Drives the search screen under Robolectric, from the home screen's search icon to an opened
 * article. Each test seeds history rows through greenDAO before openSearch builds the home screen,
 * so the search activity finds them when it is created. search types a keyword and fires the
 * keyboard's search action. results checks the titles and their highlight spans, and keywords
 * reads the stored history back for comparison. History and results share the RecyclerView
 * rv_search_history, so results tells them apart by waiting for a NewslistAdapter.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.activity.SearchActivity;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.greendao.Search;
import com.solravo.lovelicheng.greendao.SearchDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Search, from the home screen's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    /**
     * Looked up from the App singleton's DaoSession on every call, so tests and the activity work
     * on the same table.
     */
    private static SearchDao dao() {
        return App.getInstance().getDaoSession().getSearchDao();
    }

    /**
     * Rows are inserted in argument order, and the tests rely on that order: ("大桥", "防汛") puts
     * "防汛" at child 1.
     */
    private static SearchActivity openSearch(String... history) {
        for (String k : history) {
            dao().insert(new Search(k));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        Intent intent = started(main);
        // Checks that the icon led to the search screen before the intent is opened.
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    private static RecyclerView list(SearchActivity search) {
        return search.findViewById(R.id.rv_search_history);
    }

    /**
     * The order is whatever loadAll returns; historyRowRerunsItsKeyword compares it against
     * insertion order.
     */
    private static List<String> keywords() {
        List<String> out = new ArrayList<>();
        for (Search s : dao().loadAll()) {
            out.add(s.getKeyword());
        }
        return out;
    }

    /** Waits for the result list and returns its titles; asserts every key character is coloured. */
    private static List<String> results(SearchActivity search, String key) {
        RecyclerView rv = list(search);
        // A non-empty list alone is not enough, since the history rows fill the same RecyclerView
        // before any search runs.
        waitFor(() -> rv.getAdapter() instanceof NewslistAdapter && rv.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tv_title);
            Spanned text = (Spanned) title.getText();
            // Each key character must appear in every title: indexOf takes its first occurrence,
            // and exactly one ForegroundColorSpan must cover that one character. For "城关街道新建口袋公园",
            // '公' is at index 8, so the span range checked is [8, 9).
            for (char c : key.toCharArray()) {
                int at = text.toString().indexOf(c);
                assertEquals(1, text.getSpans(at, at + 1, ForegroundColorSpan.class).length);
            }
            titles.add(text.toString());
        }
        return titles;
    }

    private static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        // Fires the keyboard search key on the box rather than clicking a button, which is the
        // path the activity listens on.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void historyStoredEarlierShowsOnOpening() {
        SearchActivity search = openSearch("大桥", "公园");
        List<String> texts = texts(search.getWindow().getDecorView());
        // The joined texts go into the failure message, so a miss shows what was actually on
        // screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("搜索历史", "大桥", "公园")));
    }

    @Test
    public void searchActionStoresHistoryAndShowsHighlightedResults() {
        SearchActivity search = openSearch();
        search(search, "公园");
        // A single search stores exactly one history row.
        assertEquals(List.of("公园"), keywords());
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());
        List<String> titles = results(search, "公园");
        // Only these two titles come back, in this order, for "公园".
        assertEquals(List.of("滨江公园改造提升工程启动", "城关街道新建口袋公园"), titles);
    }

    @Test
    public void historyRowRerunsItsKeyword() {
        SearchActivity search = openSearch("大桥", "防汛");
        RecyclerView rv = list(search);
        // Child 1 is the second seeded row, "防汛".
        rv.getChildAt(1).performClick();
        assertEquals(List.of("市政府召开常务会议部署夏季防汛工作"), results(search, "防汛"));
        assertEquals(View.GONE, search.findViewById(R.id.rl_search_history).getVisibility());
        // Rerunning a stored keyword must not add a duplicate row: the history still holds only
        // the two seeded entries.
        assertEquals(List.of("大桥", "防汛"), keywords());
    }

    @Test
    public void deleteHistoryOnlyWhenConfirmed() {
        SearchActivity search = openSearch("大桥", "公园");
        View delete = search.findViewById(R.id.iv_search_delete);
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // An always-true condition is passed so that any work the cancel click queued gets a turn
        // before the counts are checked.
        waitFor(() -> true);
        assertEquals(2, keywords().size());
        assertTrue(texts(search.getWindow().getDecorView()).contains("公园"));

        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion is confirmed by waiting for the history rows to disappear, then checking both
        // the table and the dialog.
        waitFor(() -> list(search).getChildCount() == 0);
        assertTrue(keywords().isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resultOpensArticleWithItsId() {
        SearchActivity search = openSearch();
        search(search, "大桥");
        results(search, "大桥");
        list(search).getChildAt(0).performClick();
        Intent intent = started(search);
        assertEquals(NewscontentActivity.class.getName(), intent.getComponent().getClassName());
        // The first "大桥" result carries article id 102, passed as a string extra.
        assertEquals("102", intent.getStringExtra("id"));
    }
}
