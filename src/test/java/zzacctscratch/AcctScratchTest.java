package zzacctscratch;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.solravo.lovelicheng.AppTest;
import com.solravo.lovelicheng.MainActivity;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.activity.*;
import com.solravo.lovelicheng.entity.NewsContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AcctScratchTest extends AppTest {

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void all() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // splash
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());

        // login wrong password, then right
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(ctx, LoginActivity.class).putExtra("mobile", "13800000001")).setup().get();
        assertEquals("13800000001", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
        ((EditText) login.findViewById(R.id.et_password)).setText("bad");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> login.isFinishing());
        assertTrue(prefs().getBoolean("isLogin", false));
        System.out.println("PREFS " + prefs().getAll());
        prefs().edit().clear().commit();

        // links
        LoginActivity l2 = Robolectric.buildActivity(LoginActivity.class).setup().get();
        l2.findViewById(R.id.tv_to_register).performClick();
        assertEquals(RegisterActivity.class.getName(), started(l2).getComponent().getClassName());
        l2.findViewById(R.id.tv_forget_password).performClick();
        assertEquals(ModifyPasswordActivity.class.getName(), started(l2).getComponent().getClassName());
        // qq not bound -> bind flow
        l2.findViewById(R.id.tv_qq_login).performClick();
        waitFor(() -> l2.isFinishing());
        Intent bind = started(l2);
        assertEquals(BindActivityFirst.class.getName(), bind.getComponent().getClassName());
        assertEquals("qq", bind.getStringExtra("type"));
        System.out.println("BIND " + bind.getExtras());

        // register
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.et_username)).setText("13900000009");
        reg.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> server.lastCode("13900000009") != null);
        waitFor(() -> ((TextView) reg.findViewById(R.id.tv_send_code)).getText().toString().endsWith("秒"));
        System.out.println("COUNT " + ((TextView) reg.findViewById(R.id.tv_send_code)).getText() + " " + ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_code)).setText(server.lastCode("13900000009"));
        ((EditText) reg.findViewById(R.id.et_password)).setText("abcdef");
        ((EditText) reg.findViewById(R.id.et_nickname)).setText("新人");
        reg.findViewById(R.id.tv_register).performClick();
        waitFor(() -> reg.isFinishing());
        System.out.println("PREFS " + prefs().getAll());
        Robolectric.buildActivity(RegisterActivity.class).setup().pause().stop().destroy();

        // modify password
        ModifyPasswordActivity mp = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((EditText) mp.findViewById(R.id.et_username)).setText("13800000002");
        mp.findViewById(R.id.tv_send_code).performClick();
        waitFor(() -> server.lastCode("13800000002") != null);
        ((EditText) mp.findViewById(R.id.et_code)).setText(server.lastCode("13800000002"));
        ((EditText) mp.findViewById(R.id.et_password)).setText("999999");
        mp.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> mp.isFinishing());
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());

        // photos
        ArrayList<NewsContent.ImageItem> imgs = new com.google.gson.Gson().fromJson("[{\"url\":\"http://news.example/a.jpg\"},{\"url\":\"http://news.example/b.jpg\"},{\"url\":\"http://news.example/c.jpg\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<NewsContent.ImageItem>>() {}.getType());
        Bundle b = new Bundle();
        b.putSerializable("imgs", imgs);
        b.putString("position", "1");
        BrosePhotoActivity bp = Robolectric.buildActivity(BrosePhotoActivity.class, new Intent(ctx, BrosePhotoActivity.class).putExtras(b)).setup().get();
        assertEquals(1, ((ViewPager) bp.findViewById(R.id.vp_photo)).getCurrentItem());
        assertEquals("2/3", ((TextView) bp.findViewById(R.id.tv_photo_index)).getText().toString());
        ((ViewPager) bp.findViewById(R.id.vp_photo)).setCurrentItem(2);
        assertEquals("3/3", ((TextView) bp.findViewById(R.id.tv_photo_index)).getText().toString());
    }
}
