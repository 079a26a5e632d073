/*
 * Drives the article screen under Robolectric against the server that ServerApi calls. Each test
 * logs in through AppTest, opens NewscontentActivity (directly or from a home list row), then
 * checks both the screen and what the server reports afterwards. The page's WebView never really
 * renders. page() replays the load-finished callback through the shadow's WebViewClient, and js()
 * calls the registered DZ bridge object on its own thread, so assertions read the last JavaScript
 * URL the activity loaded. field() reads private activity state such as the loaded article and the
 * like badge, and waitFor polls until asynchronous work lands. Two tests build NewsCommentAdapter
 * and NewsContentFragment directly from hand-written JSON.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.solravo.lovelicheng.activity.BrosePhotoActivity;
import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.adapter.NewsCommentAdapter;
import com.solravo.lovelicheng.entity.Comment;
import com.solravo.lovelicheng.entity.NewsContent;
import com.solravo.lovelicheng.fragment.NewsCommentFragment;
import com.solravo.lovelicheng.fragment.NewsContentFragment;
import com.solravo.lovelicheng.fragment.NewsContentSelfFragment;
import com.solravo.lovelicheng.network.ServerApi;
import com.solravo.lovelicheng.view.NewsContentAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import q.rorbin.badgeview.QBadgeView;

/** The article screen, its bar, comments, share, reading settings, photos, markup. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTest {

    @Test
    public void rowOpensArticleThatLoadsWithServerCounts() throws Exception {
        String token = loginAs("13660000001", "pw1234");
        // Publishes a comment before fetching the article, so the counts the badges are compared
        // with are read after that change.
        ServerApi.publishComment(token, "201", "沙发").blockingFirst();
        NewsContent.NewsContentData served = ServerApi.getNewsContent("201", token).blockingFirst().getData();
        // The stored text size is set before the activity opens; the page should receive it as
        // changeFont('3') once it reports initFinish.
        App.getInstance().setNewsContentTextSize(3);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_index_main);
        waitFor(() -> tabs.getAdapter() != null);
        tabs.setCurrentItem(1);
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the second tab's fragment.
        Fragment local = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_index_main + ":1");
        RecyclerView rows = local.getView().findViewById(R.id.rv_news_list);
        // One-element array, because the polling lambda can only capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
                if (title != null && served.getPost_title().contentEquals(title.getText())) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();

        NewscontentActivity article = open(started(main));
        View loading = article.findViewById(R.id.content_loading);
        // The loading view stays up until the page reports initFinish through the bridge.
        assertEquals(View.VISIBLE, loading.getVisibility());
        WebView web = page(article);
        String init = shadowOf(web).getLastLoadedUrl();
        // The first JavaScript load after the page finishes is the init call carrying the article
        // JSON, which includes the title.
        assertTrue(init, init.startsWith("javascript: init({") && init.contains(served.getPost_title()));
        js(web, "initFinish");
        assertEquals(init, shadowOf(web).getLastLoadedUrl()); // WebView calls wait for the UI thread
        // The changeFont call only follows once the work posted from the bridge thread has run.
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals("javascript:changeFont('3')", shadowOf(web).getLastLoadedUrl());
        // Both badges must show the server's string counts parsed as integers.
        assertEquals(Integer.parseInt(served.getComment_count()), badge(article, R.id.iv_comment));
        assertEquals(Integer.parseInt(served.getPost_like()), badge(article, R.id.iv_support));

        // Asks about the first image at index "0"; the activity answers with changeImgSrc for that
        // index and a local path beginning with '/'.
        js(web, "isExistImg", served.getImgs().get(0).getUrl(), "0");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:changeImgSrc('0','/"));
        List<Throwable> unhandled = new ArrayList<>();
        // Routes RxJava errors that have no subscriber into a list, so a failed download shows up
        // in the assertion below; reset() in finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            js(web, "isExistImg", "http://news.example:8088/upload/missing.png", "1");
            // Nothing observable marks the end of a failed download, so this waits a fixed second
            // through waitFor's polling.
            long until = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > until);
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), unhandled);
        // The last call is still the one for index 0, so the missing image produced no
        // changeImgSrc call.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:changeImgSrc('0','/"));
    }

    @Test
    public void favouriteOnThenOff() throws Exception {
        String token = loginAs("13660000002", "pw1234");
        // openArticle waits for the loaded article, so the bar clicks below are not ignored.
        NewscontentActivity article = openArticle("202");
        ImageView save = article.findViewById(R.id.iv_save);
        assertEquals(R.mipmap.iv_save, icon(save));
        save.performClick();
        waitFor(() -> icon(save) == R.mipmap.iv_saved);
        // The server reports favourite state as "1" or "0" for this token's user.
        assertEquals("1", ServerApi.getNewsContent("202", token).blockingFirst().getData().getFavorite());
        save.performClick();
        waitFor(() -> icon(save) == R.mipmap.iv_save);
        assertEquals("0", ServerApi.getNewsContent("202", token).blockingFirst().getData().getFavorite());
    }

    @Test
    public void likeOnThenOffMovesBadge() throws Exception {
        String token = loginAs("13660000003", "pw1234");
        // Reads the like count with the same user's token before opening the screen, as the
        // baseline for the badge.
        int likes = Integer.parseInt(ServerApi.getNewsContent("202", token).blockingFirst().getData().getPost_like());
        NewscontentActivity article = openArticle("202");
        ImageView like = article.findViewById(R.id.iv_support);
        assertEquals(likes, badge(article, R.id.iv_support));
        like.performClick();
        waitFor(() -> icon(like) == R.mipmap.iv_supportd);
        assertEquals(likes + 1, badge(article, R.id.iv_support));
        assertEquals(String.valueOf(likes + 1), ServerApi.getNewsContent("202", token).blockingFirst().getData().getPost_like());
        like.performClick();
        waitFor(() -> icon(like) == R.mipmap.iv_support);
        assertEquals(likes, badge(article, R.id.iv_support));
        assertEquals(String.valueOf(likes), ServerApi.getNewsContent("202", token).blockingFirst().getData().getPost_like());

        // The activity's own NewsContent object, changed in place so the next click sees the
        // altered count.
        NewsContent shown = field(article, "newsContent");
        shown.getData().setPost_like(""); // as an answer with no like count
        like.performClick();
        waitFor(() -> icon(like) == R.mipmap.iv_supportd);
        // An empty count is taken as zero, so liking shows 1.
        assertEquals(1, badge(article, R.id.iv_support));
    }

    @Test
    public void barActionsWaitForTheArticle() {
        loginAs("13660000009", "pw1234");
        // Uses open() instead of openArticle, so nothing waits for the article before the three
        // clicks.
        NewscontentActivity article = open(new Intent(RuntimeEnvironment.getApplication(), NewscontentActivity.class).putExtra("id", "999"));
        article.findViewById(R.id.iv_save).performClick();
        article.findViewById(R.id.iv_support).performClick();
        article.findViewById(R.id.iv_share).performClick();
        // None of the bar actions started an activity.
        assertNull(started(article));
    }

    @Test
    public void publishedCommentReachesServerAndCommentsPageReloadsAndPages() throws Exception {
        String token = loginAs("13660000004", "pw1234");
        NewscontentActivity article = openArticle("203");
        article.findViewById(R.id.iv_comment).performClick();
        ViewPager pager = article.findViewById(R.id.vp_news_content);
        // The comment icon switches the content pager to page 1, the comments page.
        assertEquals(1, pager.getCurrentItem());
        NewsCommentFragment comments = fragment(article, NewsCommentFragment.class);
        View empty = comments.getView().findViewById(R.id.news_comment_no_data);
        // Article 203 starts with no comments, so the empty view shows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // The comment popup is held in a private field of the activity.
        PopupWindow popup = field(article, "mCommentPopup");
        article.findViewById(R.id.tv_comment).performClick();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.join_des_edit)).setText("   ");
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        assertFalse(popup.isShowing());
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(0, ShadowToast.shownToastCount());

        // Ten older comments plus the new one make eleven, one more than the first page of ten.
        for (int i = 1; i <= 10; i++) {
            ServerApi.publishComment(token, "203", "旧评论" + i).blockingFirst();
        }
        article.findViewById(R.id.tv_comment).performClick();
        ((EditText) popup.getContentView().findViewById(R.id.join_des_edit)).setText("好文章");
        popup.getContentView().findViewById(R.id.tv_submit).performClick();
        RecyclerView list = comments.getView().findViewById(R.id.rv_comment);
        // The comments page reloads after publishing; the newest comment comes first.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("好文章", comment(list, 0));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, empty.getVisibility());
        // The server's page "1" also lists the new comment first.
        assertEquals("好文章", ServerApi.getNewsComment("203", "1").blockingFirst().getData().getList().get(0).getContent());

        // Scrolling to the last of ten rows makes the list request page two, which holds the
        // single oldest comment.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("旧评论1", comment(list, 10));
    }

    @Test
    public void recycledCommentRowWithoutAvatarShowsTheDefaultOne() {
        // Two comments: the first with an avatar URL, the second with no avatar field.
        String json = "{\"code\":\"1\",\"data\":{\"list\":[{\"content\":\"甲\",\"create_time\":\"1717770600\",\"user\":"
                + "{\"user_nickname\":\"甲\",\"avatar\":\"http://news.example:8088/upload/avatar.png\"}},"
                + "{\"content\":\"乙\",\"create_time\":\"1717770600\",\"user\":{\"user_nickname\":\"乙\"}}]}}";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsCommentAdapter adapter = new NewsCommentAdapter(new Gson().fromJson(json, Comment.class).getData().getList(), host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // One holder bound twice imitates a recycled row.
        BaseViewHolder row = adapter.createViewHolder(list, 0);
        ImageView avatar = row.getView(R.id.iv_news_comment_avator);
        adapter.bindViewHolder(row, 0);
        // Waits until the first row's avatar has replaced the default image, so the second bind
        // must actively reset it.
        waitFor(() -> icon(avatar) != R.mipmap.iv_user);
        adapter.bindViewHolder(row, 1);
        assertEquals(R.mipmap.iv_user, icon(avatar));
    }

    @Test
    public void shareSendsTitleAndShareUrl() throws Exception {
        NewscontentActivity article = openArticle("201");
        // Share is only tried once the page has finished loading.
        page(article);
        article.findViewById(R.id.iv_share).performClick();
        Intent chooser = started(article);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text carries the article's share URL, and the subject is the title.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://news.example:8088/article/201"));
        assertEquals("本地夜市重新开放 烟火气回来了", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void settingsFontReachesPageAndBrightnessFollowsGrant() throws Exception {
        NewscontentActivity article = openArticle("201");
        WebView web = page(article);
        View settings = article.findViewById(R.id.iv_top_setting);
        // Denies the WRITE_SETTINGS app-op, so tapping settings asks for the grant instead of
        // opening the dialog.
        writeSettings(article, AppOpsManager.MODE_ERRORED);

        settings.performClick();
        Intent grant = started(article);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.getAction());
        assertEquals("package:" + article.getPackageName(), grant.getDataString());
        // While the permission is missing, no dialog is showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        writeSettings(article, AppOpsManager.MODE_ALLOWED);
        // With the op now allowed, returning from the grant screen opens the reading-settings
        // dialog.
        shadowOf(article).receiveResult(grant, Activity.RESULT_OK, null);
        NewsContentAlertDialog dialog = (NewsContentAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Font option four is sent to the page as changeFont('4') and saved in the app.
        dialog.findViewById(R.id.tv_font_four).performClick();
        waitFor(() -> "javascript:changeFont('4')".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(4, App.getInstance().getNewsContentTextSize());
        // Level 51 gives window brightness 0.2 (51/255) and is also written to the system
        // brightness setting.
        brighten(dialog, 51);
        assertEquals(0.2f, article.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(51, Settings.System.getInt(article.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());

        // Tapping settings again reshows the same dialog instance.
        settings.performClick();
        assertTrue(dialog.isShowing());
        brighten(dialog, 204); // already granted: the dialog's own window
        // 204 gives 0.8, again 204/255.
        assertEquals(0.8f, dialog.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void imageTapOpensPhotosAtThatImage() throws Exception {
        NewscontentActivity article = openArticle("203");
        WebView web = page(article);
        // The bridge passes index "1" with the second image's URL; the four trailing zeros fill
        // the remaining string parameters.
        js(web, "imageClicked", "1", "http://news.example:8088/upload/blue.png", "0", "0", "0", "0");
        waitFor(() -> shadowOf(article).peekNextStartedActivity() != null);
        BrosePhotoActivity photos = open(started(article));
        ViewPager pager = photos.findViewById(R.id.vp_photo);
        // The photo screen gets both article images and opens on the tapped one, so the counter
        // reads "2/2".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) photos.findViewById(R.id.tv_photo_index)).getText().toString());
        // Waits until both pager pages exist and each holds a loaded drawable.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (((ImageView) pager.getChildAt(i)).getDrawable() == null) return false;
            }
            return pager.getChildCount() == 2;
        });
    }

    @Test
    public void markupRendersIntoTextViewsAndImages() throws Exception {
        // Markup: text between [b] markers is bold, blank lines split paragraphs, a [URL] block's
        // JSON gives link text "s" and target "t", and [DZIMG] places an image.
        String content = "[b]要点[b]说明\n\n普通段落\n\n[URL]{\"s\":\"原文链接\",\"m\":\"0\",\"t\":\"http://news.example:8088/article/201\"}[URL]"
                + "[DZIMG]图后文字";
        // Four image entries, two of them without a URL.
        String json = "{\"code\":\"1\",\"data\":{\"id\":\"201\",\"post_title\":\"标题\",\"post_source\":\"来源\",\"create_time\":\"1717770600\","
                + "\"post_content\":" + new Gson().toJson(content) + ",\"imgs\":[{\"url\":\"http://news.example:8088/upload/red.png\"},"
                + "{},{\"url\":\"http://news.example:8088/upload/blue.png\"},{}]}}";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsContentFragment.newInstance(new Gson().fromJson(json, NewsContent.class))).commitNow();
        LinearLayout body = host.findViewById(R.id.ll_news_content);
        // Text rows in order: the bold paragraph, the plain one, the link text, and the text after
        // the image.
        assertEquals(List.of("要点说明", "普通段落", "原文链接", "图后文字"), texts(body));
        Spanned bold = (Spanned) text(body.getChildAt(0)).getText();
        StyleSpan[] spans = bold.getSpans(0, bold.length(), StyleSpan.class);
        // The bold span covers exactly the two characters between the [b] markers.
        assertEquals(2, bold.getSpanEnd(spans[0]) - bold.getSpanStart(spans[0]));
        Spanned link = (Spanned) text(body.getChildAt(2)).getText();
        assertEquals("http://news.example:8088/article/201", link.getSpans(0, link.length(), URLSpan.class)[0].getURL());
        // Child 3 is the image placed by [DZIMG], the first image with a URL, so tapping it opens
        // the photos at position "0".
        ImageView image = (ImageView) body.getChildAt(3);
        image.performClick();
        Intent photos = started(host);
        assertEquals(BrosePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals("0", photos.getStringExtra("position"));
        assertTrue(texts(host.getWindow().getDecorView()).containsAll(List.of("标题", "来源")));
        // Six children: four text rows and two images. The second image with a URL is appended at
        // the end, and entries without a URL add no view.
        assertEquals(6, body.getChildCount());
        ImageView extra = (ImageView) body.getChildAt(5);
        waitFor(() -> extra.getDrawable() != null);
    }

    // ---- helpers ----

    /** Opens the article screen and waits until the server's article has arrived. */
    private static NewscontentActivity openArticle(String id) {
        NewscontentActivity article = open(new Intent(RuntimeEnvironment.getApplication(), NewscontentActivity.class).putExtra("id", id));
        // field() throws checked exceptions, which the polling lambda cannot, so they are rethrown
        // as AssertionError.
        waitFor(() -> {
            try {
                return field(article, "newsContent") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return article;
    }

    /** Waits for the article page, lets it finish loading as the WebView would, and returns its WebView. */
    private static WebView page(NewscontentActivity article) throws Exception {
        // The fragment, or its view, may not exist yet while the pager is being set up.
        waitFor(() -> fragment(article, NewsContentSelfFragment.class) != null
                && fragment(article, NewsContentSelfFragment.class).getView() != null);
        WebView web = fragment(article, NewsContentSelfFragment.class).getView().findViewById(R.id.webView);
        // The page first loads the bundled asset html.
        assertEquals("file:///android_asset/article.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric does not run pages, so the finish callback is invoked by hand; this is what
        // makes the activity send init.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/article.html");
        return web;
    }

    /** Calls the page's DZ object as article.html does, on a bridge thread of its own. */
    private static void js(WebView web, String name, String... args) throws Exception {
        // The activity registers a bridge object named "DZ"; the method is looked up with one
        // String parameter per argument.
        Object dz = shadowOf(web).getJavascriptInterface("DZ");
        assertNotNull(dz);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method method = dz.getClass().getMethod(name, types);
        // Needed when the bridge class or method is not public.
        method.setAccessible(true);
        Exception[] failure = new Exception[1];
        // Runs the call on a separate thread named "JavaBridge" and joins it. Any failure,
        // including the InvocationTargetException that wraps an exception thrown by the method, is
        // rethrown here.
        Thread bridge = new Thread(() -> {
            try {
                method.invoke(dz, (Object[]) args);
            } catch (Exception e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        if (failure[0] != null) throw failure[0];
    }

    /**
     * Returns the first fragment of the given type in the activity's manager, or null if there is
     * none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The number on the like badge (the screen's field) or on the comment badge (the other one); 0 when none shows. */
    private static int badge(Activity activity, int targetId) throws Exception {
        QBadgeView support = field(activity, "qBadgeView_support");
        // The like badge is the screen's field; the comment badge is the first other QBadgeView
        // found in the window's view tree.
        QBadgeView badge = targetId == R.id.iv_support ? support : other(activity.getWindow().getDecorView(), support);
        // A missing or hidden badge counts as 0; otherwise its text must parse as an integer.
        return badge == null || badge.getVisibility() != View.VISIBLE ? 0 : Integer.parseInt(badge.getText().toString());
    }

    private static QBadgeView other(View view, QBadgeView except) {
        // Depth-first search returning the first QBadgeView that is not except, or null if there
        // is none.
        if (view instanceof QBadgeView && view != except) return (QBadgeView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                QBadgeView found = other(((ViewGroup) view).getChildAt(i), except);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The comment text shown in a row of the comments list. */
    private static String comment(RecyclerView list, int position) {
        // RecyclerView only has holders for laid-out positions, so this scrolls first and waits
        // for the holder.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView content = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_comment_content);
        return content.getText().toString();
    }

    private static int icon(ImageView view) {
        // Robolectric records which resource a drawable was created from, so icons can be compared
        // with mipmap ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void brighten(NewsContentAlertDialog dialog, int level) {
        SeekBar bar = dialog.getSb_brighness();
        bar.setProgress(level);
        // The screen reacts only when the drag ends, so setting the progress is followed by the
        // stop-tracking callback.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static void writeSettings(Activity activity, int mode) {
        // Sets this app's WRITE_SETTINGS app-op mode in the shadow AppOpsManager, which the
        // screen's permission check then sees.
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), mode);
    }

    private static TextView text(View row) {
        // Each text row holds its text in this TextView.
        return row.findViewById(R.id.news_content_text_item);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there; the unchecked cast fails at the caller if the type is wrong.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
