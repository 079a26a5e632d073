/*
 * Exercises the home screen and a town news list under Robolectric on a fixed 360x640dp screen.
 * home() builds MainActivity and waits for the tab pager, tab() finds a tab fragment by its "cid"
 * argument, and ids() reflects the private "data" list a screen holds, so paging and refresh can
 * be checked by item ids. The tests cover ten-item pages and appended pages, read state stored
 * through the DAO and shown as title colour, the banner, the town grid, and the update prompt. The
 * update test changes the shared server's version and restores it in finally.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.solravo.lovelicheng.activity.NewsListActivity;
import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.adapter.NewslistAdapter;
import com.solravo.lovelicheng.entity.Newslist;
import com.solravo.lovelicheng.fragment.NewslistFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home: news tabs (paging, refresh, read rows, banner), the JieZhen tab and town lists, the update prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest extends AppTest {

    /**
     * Title colours for read and unread rows, as ARGB ints comparable with getCurrentTextColor.
     */
    private static final int READ = 0xff999999, UNREAD = 0xff222222;
    /** A failure answer, which has no data section. */
    private static final String BUSY = "{\"code\":\"0\",\"msg\":\"系统繁忙\"}";

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_index_main);
        // Waits until the pager has an adapter with at least one page, so tab fragments exist.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return main;
    }

    private static Fragment tab(MainActivity main, String cid) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped; if no tab matches the cid, the test fails.
            if (f.getArguments() != null && cid.equals(f.getArguments().getString("cid"))) {
                return f;
            }
        }
        throw new AssertionError("no tab " + cid);
    }

    /**
     * Wraps reflection failures in AssertionError so callers inside lambdas need not handle
     * checked exceptions.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids in the list a screen (a news tab or the town list) shows. */
    @SuppressWarnings("unchecked")
    private static List<String> ids(Object screen) {
        List<String> ids = new ArrayList<>();
        // The screen's "data" field must be a list of NewslistItem; the cast is unchecked.
        for (Newslist.NewslistItem item : (List<Newslist.NewslistItem>) field(screen, "data")) {
            ids.add(item.getId());
        }
        return ids;
    }

    private static int titleColour(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getCurrentTextColor();
    }

    /** Scrolls to the last row, which asks for the next page, and waits for the list to grow to size. */
    private static void loadMore(Object screen, RecyclerView list, int size) {
        // row() brings the last adapter position into view, which is what triggers the next-page
        // request.
        row(list, list.getAdapter().getItemCount() - 1);
        waitFor(() -> ids(screen).size() == size);
    }

    /**
     * Consecutive numeric ids, e.g. ids("101", 3) gives 101, 102, 103.
     */
    private static List<String> ids(String from, int count) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add(String.valueOf(Integer.parseInt(from) + i));
        }
        return ids;
    }

    @Test
    public void newsTabShowsPageOneWithBannerAppendsPageTwoAndRefreshes() throws Exception {
        MainActivity main = home();
        Fragment tab = tab(main, "1");
        View page = tab.getView();
        RecyclerView list = page.findViewById(R.id.rv_news_list);
        // The first page holds ten items; adapter position 0 is the banner, so items are offset by
        // one.
        waitFor(() -> ids(tab).size() == 10);
        assertEquals(ids("101", 10), ids(tab));
        assertEquals("市政府召开常务会议部署夏季防汛工作", ((TextView) row(list, 0).findViewById(R.id.tv_banner_title)).getText().toString());

        // Page two adds three items, for 13 in all.
        loadMore(tab, list, 13);
        assertEquals(ids("101", 13), ids(tab));
        row(list, 13);
        // Reaching the new last row (13, counting the banner) after the short page leaves the page
        // counter at 2.
        assertEquals(2, field(tab, "page"));

        // Pull-to-refresh goes back to page one: ten items, eleven adapter rows with the banner.
        pull(page.findViewById(R.id.refreshLayout), list);
        waitFor(() -> ids(tab).size() == 10);
        assertEquals(11, list.getAdapter().getItemCount());
        ((NewslistFragment) tab).getNewslistSuccess(new Gson().fromJson(BUSY, Newslist.class));
        assertEquals(ids("101", 10), ids(tab));
        loadMore(tab, list, 13);
    }

    @Test
    public void recycledRowWithoutSourceTimeOrViewsShowsNone() {
        // The second item has no source, publish time or hit count.
        String json = "{\"list\":[{\"post_title\":\"甲\",\"post_source\":\"日报\",\"published_time\":\"1717770600\","
                + "\"post_hits\":\"5\",\"more\":{}},{\"post_title\":\"乙\",\"more\":{}}]}";
        MainActivity main = home();
        NewslistAdapter adapter = new NewslistAdapter(main, new Gson().fromJson(json, Newslist.NewslistData.class).getList());
        BaseViewHolder row = adapter.createViewHolder(tab(main, "1").getView().findViewById(R.id.rv_news_list), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("5人看过", ((TextView) row.getView(R.id.tv_view)).getText().toString());
        // Rebinding the same holder to the bare item leaves only its title as visible text, so the
        // earlier row's fields do not carry over.
        adapter.bindViewHolder(row, 1);
        assertEquals(Arrays.asList("乙"), texts(row.itemView));
    }

    @Test
    public void tappingARowStoresItReadRecoloursItAndOpensTheArticle() throws Exception {
        MainActivity main = home();
        Fragment tab = tab(main, "1");
        View page = tab.getView();
        RecyclerView list = page.findViewById(R.id.rv_news_list);
        waitFor(() -> ids(tab).size() == 10);
        // Position 2 is item 102, because of the banner at position 0.
        assertEquals(UNREAD, titleColour(list, 2));

        row(list, 2).performClick();
        Intent open = started(main);
        assertEquals(NewscontentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("102", open.getStringExtra("id"));
        // The tap stores a read record keyed by the item id.
        assertNotNull(App.getInstance().getDaoSession().getNewsReadDao().load("102"));
        assertEquals(READ, titleColour(list, 2));
        assertEquals(UNREAD, titleColour(list, 1));

        // An already-read row still opens its article.
        row(list, 2).performClick();
        assertEquals("102", started(main).getStringExtra("id"));

        // After a refresh, the stored read state still colours row 2 as read.
        pull(page.findViewById(R.id.refreshLayout), list);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(READ, titleColour(list, 2));
        assertEquals(UNREAD, titleColour(list, 3));
    }

    @Test
    public void bannerPagesTheServerBannersWithTitlesAndOneDotEach() {
        MainActivity main = home();
        RecyclerView list = tab(main, "1").getView().findViewById(R.id.rv_news_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        View banner = row(list, 0);
        ViewPager images = banner.findViewById(R.id.vp_banner);
        LinearLayout dots = banner.findViewById(R.id.ll_point);
        TextView title = banner.findViewById(R.id.tv_banner_title);
        List<String> titles = Arrays.asList("市政府召开常务会议部署夏季防汛工作", "新城大桥主体工程顺利合龙", "全市上半年经济运行稳中向好");
        assertEquals(titles.size(), images.getAdapter().getCount());
        assertEquals(titles.size(), dots.getChildCount());
        // Runs from the last page down, so every setCurrentItem call changes the page, including
        // the final return to 0.
        for (int i = titles.size() - 1; i >= 0; i--) {
            images.setCurrentItem(i);
            assertEquals(titles.get(i), title.getText().toString());
            for (int d = 0; d < dots.getChildCount(); d++) {
                int colour = ((ColorDrawable) dots.getChildAt(d).getBackground()).getColor();
                // The dot for the current page is white and all others are gray.
                assertEquals(d == i ? Color.WHITE : Color.GRAY, colour);
            }
        }
    }

    @Test
    public void townTapMarksTheChipAndOpensItsPagedNewsList() throws Exception {
        MainActivity main = home();
        View strip = main.findViewById(R.id.magic_indicator);
        for (View v : strip.getTouchables()) {
            // Taps the indicator tab labelled 街镇, which selects pager position 2.
            if (v instanceof TextView && "街镇".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_index_main)).getCurrentItem());
        RecyclerView grid = tab(main, "5").getView().findViewById(R.id.rv_jiezhen);
        // Six grid rows, holding the five towns and a news title.
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        assertTrue(texts(grid).containsAll(Arrays.asList("城关街道", "东湖镇", "西山镇", "南河乡", "北坪镇")));
        assertTrue(texts(grid).contains("城关街道开展垃圾分类宣传"));
        // The search starts at position 1 and advances until the chip reads 北坪镇.
        int town = 1;
        while (!"北坪镇".contentEquals(((TextView) row(grid, town).findViewById(R.id.tv_jiezhen)).getText())) {
            town++;
        }
        row(grid, town).performClick();
        Intent intent = started(main);
        assertEquals(NewsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("55", intent.getStringExtra("cid"));
        assertEquals("北坪镇", intent.getStringExtra("title"));
        assertEquals(Color.WHITE, ((TextView) row(grid, town).findViewById(R.id.tv_jiezhen)).getCurrentTextColor());
        // A different chip keeps the unselected colour.
        assertEquals(0xff3399ea, ((TextView) row(grid, town == 1 ? 2 : 1).findViewById(R.id.tv_jiezhen)).getCurrentTextColor());

        NewsListActivity town55 = open(intent);
        assertEquals("北坪镇", ((TextView) town55.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = town55.findViewById(R.id.rv_news_list);
        // The town list has no banner row, so row 0 is item 5501; its second page adds one item.
        waitFor(() -> ids(town55).size() == 10);
        assertEquals(ids("5501", 10), ids(town55));
        loadMore(town55, list, 11);
        assertEquals(ids("5501", 11), ids(town55));

        pull(town55.findViewById(R.id.refreshLayout), list);
        waitFor(() -> ids(town55).size() == 10);
        // As on the home tab, a failure answer leaves the refreshed list as it was.
        town55.getNewslistSuccess(new Gson().fromJson(BUSY, Newslist.class));
        assertEquals(ids("5501", 10), ids(town55));
        row(list, 0).performClick();
        assertEquals("5501", started(town55).getStringExtra("id"));
        assertEquals(READ, titleColour(list, 0));
        assertNotNull(App.getInstance().getDaoSession().getNewsReadDao().load("5501"));

        town55.findViewById(R.id.iv_close).performClick();
        assertTrue(town55.isFinishing());
    }

    @Test
    public void updatePromptShowsOnlyWhenTheServerVersionIsAboveTheApps() throws Exception {
        // The server starts at version 1, which shows no prompt; version 2 is above the app's.
        try {
            home();
            assertNull(ShadowDialog.getLatestDialog());

            server.setAndroidVersion(2);
            MainActivity main = home();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("检测到新版本"));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent[] install = new Intent[1];
            // The assignment inside the lambda keeps the started intent once the download has
            // finished.
            waitFor(() -> (install[0] = started(main)) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The installed file must match the server's stub package byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/news.apk")),
                    Files.readAllBytes(Paths.get(install[0].getData().getPath())));
        } finally {
            // Restores the version so later tests see no prompt.
            server.setAndroidVersion(1);
        }
    }
}
