/*
 * Tests the user centre against the server: the UI is driven under Robolectric, and ServerApi is
 * called blocking to set up state and to check that UI actions reached the server. Each test logs
 * in with its own phone number, so profile, bindings and saved news from one test cannot show up
 * in another. userCentre stores the token that info() and saveNews use, then openUserCentre opens
 * home and the user centre. openUserCentre returns only after the stored version and the default
 * nickname have appeared, so later taps act on a loaded profile.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solravo.lovelicheng.activity.BindStatusActivity;
import com.solravo.lovelicheng.activity.LoginActivity;
import com.solravo.lovelicheng.activity.NewsSaveActivity;
import com.solravo.lovelicheng.activity.NewscontentActivity;
import com.solravo.lovelicheng.activity.UserActivity;
import com.solravo.lovelicheng.entity.Personal;
import com.solravo.lovelicheng.greendao.Search;
import com.solravo.lovelicheng.network.ServerApi;
import com.solravo.lovelicheng.util.GlideCacheUtil;
import com.solravo.lovelicheng.util.SystemUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The user centre, QQ / WeChat binding and saved news, from the home screen's user icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserTest extends AppTest {
    /**
     * Kept so that logoutReturnsHomeLoggedOut can tap the home screen's user icon again after the
     * user centre has finished.
     */
    private MainActivity main;
    /**
     * Set by loginAs in userCentre or directly in a test; info() and the saveNews calls depend on
     * it.
     */
    private String token;

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Personal.PersonalData info() {
        // blockingFirst waits on the test thread for the first response, so the value reflects the
        // server at that moment.
        return ServerApi.getPersonalInfo(token).blockingFirst().getData();
    }

    /** Logs in a new account, starts the home screen and taps its user icon. */
    private UserActivity userCentre(String phone) {
        token = loginAs(phone, "123456");
        return openUserCentre(phone);
    }

    private UserActivity openUserCentre(String phone) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen stores the server's version in prefs asynchronously; an empty default
        // means it has not arrived yet. The version row test depends on it being present.
        waitFor(() -> !prefs().getString("version", "").isEmpty());
        click(main, R.id.iv_user);
        UserActivity user = open(started(main));
        // A new account's nickname is "用户" plus its phone, e.g. "用户13880000002", so seeing it
        // means the profile has loaded.
        waitFor(() -> ("用户" + phone).equals(text(user, R.id.tv_nickname)));
        return user;
    }

    /**
     * Depth-first search that returns the first EditText, or null if there is none. The loop
     * re-checks instanceof, so a view that is not a group skips the loop.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void profileShowsServerStateAndNicknameChangeReachesServer() {
        token = loginAs("13880000001", "123456");
        // Binds QQ on the server before the screen opens, so the profile must show QQ as bound and
        // WeChat as not bound.
        ServerApi.bindThird("openid-13880000001", "t", "qq", "q", "13880000001").blockingFirst();
        UserActivity user = openUserCentre("13880000001");
        assertEquals("已绑定", text(user, R.id.qq_status_bind_number));
        assertEquals("未绑定", text(user, R.id.wx_status_bind_number));

        click(user, R.id.rv_modify_nickname);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty nickname is refused with a toast, and the dialog stays open.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The dialog's input has no id used here, so it is found by walking the dialog's views.
        editText(dialog.getWindow().getDecorView()).setText("新昵称");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> "新昵称".equals(text(user, R.id.tv_nickname)));
        // The new nickname must appear both on screen and in the server's profile.
        assertEquals("新昵称", info().getUser_nickname());
    }

    @Test
    public void avatarPickedFromGalleryIsUploadedAndServed() throws Exception {
        UserActivity user = userCentre("13880000002");
        String before = info().getAvatar();
        click(user, R.id.iv_avator);
        // btn2 is the dialog's gallery choice, confirmed by the ACTION_GET_CONTENT assertion that
        // follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn2).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(user).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        File image = new File(user.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A 40x30 red PNG written to the cache dir is returned as the gallery result, as a file
        // Uri.
        shadowOf(user).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        String avatar = info().getAvatar();
        assertNotEquals(before, avatar);
        // The new avatar URL must differ from the old one and be served with status 200.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void clearCacheEmptiesImageCacheAndSearchHistory() throws Exception {
        Glide.tearDown(); // a static singleton: bind it to this test's application and cache dir
        Context app = RuntimeEnvironment.getApplication();
        File glideDir = Glide.getPhotoCacheDir(app);
        try (FileOutputStream out = new FileOutputStream(new File(glideDir, "big"))) {
            // 1536 × 1024 = 1,572,864 bytes, which is 1.5 × 1,048,576, so the row shows "1.5M".
            out.write(new byte[1536 * 1024]);
        }
        // A history row is stored so the test can check that clearing the cache also empties
        // search history.
        App.getInstance().getDaoSession().getSearchDao().insert(new Search("防汛"));
        UserActivity user = userCentre("13880000003");
        assertEquals("1.5M", text(user, R.id.tv_cache_size));

        click(user, R.id.rv_clear_cache);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The label reads 0M at once, but Glide's disk cache is emptied later, hence the wait on
        // the real size.
        assertEquals("0M", text(user, R.id.tv_cache_size));
        assertEquals(0, App.getInstance().getDaoSession().getSearchDao().count());
        waitFor(() -> "0M".equals(GlideCacheUtil.getInstance().getCacheSize(app)));
    }

    @Test
    public void logoutReturnsHomeLoggedOut() {
        UserActivity user = userCentre("13880000004");
        click(user, R.id.tv_exit_login);
        assertTrue(user.isFinishing());
        // The default is true, so a missing key would fail the check; logout must store false
        // explicitly.
        assertFalse(prefs().getBoolean("isLogin", true));
        click(main, R.id.iv_user);
        // Logged out, the same user icon now leads to the login screen instead of the user centre.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void wechatBindFromUserCentreAndUnbindInBindStatus() {
        UserActivity user = userCentre("13880000005");
        click(user, R.id.personal_wx_layout);
        // The first tap on an unbound WeChat row authorizes and binds at once, with no extra
        // screen.
        waitFor(() -> "已绑定".equals(text(user, R.id.wx_status_bind_number)));
        assertEquals(1, info().getWxbind());

        click(user, R.id.personal_wx_layout);
        // Once bound, the same row opens the bind status screen with type "wx" instead of binding
        // again.
        Intent intent = started(user);
        assertEquals("wx", intent.getStringExtra("type"));
        BindStatusActivity status = open(intent);
        // The user name shown is the one the sign-in platform returned for Wechat.
        assertTrue(texts(status.getWindow().getDecorView()).contains("standin Wechat user"));
        click(status, R.id.phone_unbind);
        // Unbinding finishes the status screen, then both the user centre row and the server's
        // wxbind go back to unbound.
        waitFor(status::isFinishing);
        assertEquals("未绑定", text(user, R.id.wx_status_bind_number));
        assertEquals(0, info().getWxbind());
    }

    @Test
    public void savedNewsListsPagesAndOpens() throws Exception {
        UserActivity user = userCentre("13880000006");
        String[] ids = {"101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112", "113",
                "201", "202", "203", "301", "302", "303", "401", "402", "403"};
        for (String id : ids) {
            // Each of the 22 saves must return code "1".
            assertEquals("1", ServerApi.saveNews(token, "", id).blockingFirst().getcode());
        }
        click(user, R.id.rv_news_save);
        NewsSaveActivity save = open(started(user));
        RecyclerView list = save.findViewById(R.id.rv_news_save);
        // Pages hold 10 items, so scrolling to each last loaded position pulls the next page: 10,
        // then 20, then 22 (10 + 10 + 2).
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(texts(list).contains("青少年足球联赛落下帷幕"));
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        waitFor(() -> texts(list).contains("市政府召开常务会议部署夏季防汛工作"));

        list.scrollToPosition(0);
        // Lets the scroll lay out, so the view holder at position 0 exists before it is clicked.
        drainMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = started(save);
        assertEquals(NewscontentActivity.class.getName(), article.getComponent().getClassName());
        // Position 0 holds 403, the last id saved, so the most recent save comes first.
        assertEquals("403", article.getStringExtra("id"));

        // commit writes synchronously, so the refresh already reads the invalid token.
        prefs().edit().putString("token", "expired").commit();
        pull(save.findViewById(R.id.refreshLayout), list);
        // A refresh that fails on the invalid token leaves the 22 loaded items in place.
        assertEquals(22, list.getAdapter().getItemCount());
    }

    @Test
    public void bindRowsWaitForTheProfile() {
        // Logged in with an invalid token, the profile never loads, so neither bind row may start
        // any screen.
        prefs().edit().putBoolean("isLogin", true).putString("token", "expired").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_user);
        UserActivity user = open(started(main));
        click(user, R.id.personal_qq_layout);
        click(user, R.id.personal_wx_layout);
        assertNull(started(user));
    }

    @Test
    public void versionRowOffersUpdateOnlyWhenStoredVersionIsNewer() {
        UserActivity user = userCentre("13880000007");
        click(user, R.id.rl_version);
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // One above the installed version code, stored as a string like the server's value, makes
        // the row offer the update dialog instead of the toast.
        prefs().edit().putString("version", String.valueOf(SystemUtil.getAppVersion(user) + 1)).commit();
        click(user, R.id.rl_version);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("检测到新版本"));
    }
}
