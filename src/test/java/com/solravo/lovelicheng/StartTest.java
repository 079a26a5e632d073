/*
 * Starts the app from the splash screen, waits until it has launched the home screen and finished,
 * then checks that the home ViewPager gets exactly one page per column, with all five column
 * titles on screen. The screen texts are printed, and the decor view is drawn into
 * target/start.png. The w360dp-h640dp qualifier fixes the window size the bitmap takes, and native
 * graphics mode makes draw produce real pixels.
 */
package com.solravo.lovelicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solravo.lovelicheng.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/** Start-up; the README's start command runs this class alone for its texts and screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartTest extends AppTest {

    @Test
    public void splashOpensHomeWithOneTabPerServerColumn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda store the intent, because captured locals must be
        // effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(splash)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = open(next[0]);
        ViewPager pager = main.findViewById(R.id.vp_index_main);
        // The columns arrive asynchronously, so the test waits for a non-empty adapter before
        // counting.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        List<String> columns = Arrays.asList("要闻", "本地", "街镇", "民生", "文体");
        assertEquals(columns.size(), pager.getAdapter().getCount());
        View root = main.getWindow().getDecorView();
        List<String> texts = texts(root);
        assertTrue(texts.containsAll(columns));

        System.out.println("Screen texts: " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
