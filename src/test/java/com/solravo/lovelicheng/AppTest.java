package com.solravo.lovelicheng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.network.ServerApi;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Base of the Robolectric tests: one stubs/ portal server for each Robolectric sandbox, reached through the
 * JVM's proxy setting, and helpers that let the main looper run while requests are in flight.
 */
public abstract class AppTest {
    protected static PortalServer server;

    @BeforeClass
    public static void startServer() {
        // Each Robolectric sandbox loads its own copy of this class, so its own server.
        if (server == null) {
            server = PortalServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs what a test left queued, e.g. ButterKnife's (static) click debouncer re-enabling clicks. */
    @After
    public void drainMainLooper() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a new account on the server through the app's own ServerApi and stores it in the
     * preferences as LoginActivity does; returns the token.
     */
    public static String loginAs(String phone, String password) {
        Login login = register(phone, password, "用户" + phone);
        prefs().edit().putBoolean("isLogin", true).putString("token", login.getData().getToken())
                .putString("username", phone).apply();
        return login.getData().getToken();
    }

    /** Registers a new account on the server through the app's own ServerApi, with the code it sent. */
    public static Login register(String phone, String password, String nickname) {
        ServerApi.getCode(phone).blockingFirst();
        return ServerApi.register(phone, password, server.lastCode(phone), nickname).blockingFirst();
    }

    /** The app's one preferences file. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /** Clicks a view of the activity, running what is queued before and after. */
    public static void click(Activity activity, int id) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (requests run on real background threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the given one started, or null. */
    public static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Builds and shows the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pull-to-refresh on a list scrolled to its top: the spinner shows and SwipeRefreshLayout calls its listener,
     * as it does at the end of a pull (its end-of-pull animation needs a frame clock Robolectric does not advance).
     */
    public static void pull(SwipeRefreshLayout refresh, RecyclerView list) throws Exception {
        row(list, 0);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
    }

    /** Every shown text in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
