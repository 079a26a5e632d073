/*
 * Shows the article reading-settings panel as a full-width dialog anchored to the bottom of the
 * screen, with four font-size options, a dislike entry, a confirm button and a brightness seek
 * bar. Callers configure it through setters before it is first shown, because setFunc and
 * setFontSelected are read only in onCreate. Clicks are forwarded to the listeners given with
 * setOnFontClickListener and setOnDislikeListener. The font choice is kept as a single selection
 * by hand: each click reports its level 1–4 to the listener and recolours all four options.
 * setBright maps a 0–255 value onto this window's brightness and also writes it to the system
 * brightness setting through the Activity given with setmActivity.
 */
package com.solravo.lovelicheng.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solravo.lovelicheng.R;

/**
 * 内容詳情頁字體大小夜間模式
 */
public class NewsContentAlertDialog extends AlertDialog {

    private TextView tv_font_one;
    private TextView tv_font_two;
    private TextView tv_font_three;
    private TextView tv_font_four;
    private LinearLayout ll_dislike;
    private LinearLayout ll_day_night;
    private TextView tv_confirm;
    private SeekBar sb_brighness;
    private ImageView iv_day_night;
    TextView tv_night;
    private RelativeLayout rl_yidian;
    /**
     * Read only in onCreate: "ydv" or "ydn" shows rl_yidian, and any other value, null included,
     * hides it, so changing it after the dialog is first shown has no effect.
     */
    private String func;
    private boolean is_brighness = false;//记录当前是否在设置亮度
    /**
     * Used only for its ContentResolver when brightness is saved, so it must be set before
     * setBright is called.
     */
    private Activity mActivity;//上下文

    private NewsContentPopWindow.OnFontClickListener onFontClickListener;
    private NewsContentPopWindow.OnDislikeListener onDislikeListener;
    /**
     * Font level to preselect, stored by setFontSelected and applied once in onCreate; the default
     * 0, or any value outside 1–4, leaves all four options unselected.
     */
    private int fontLevel;
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1;

    public NewsContentPopWindow.OnDislikeListener getOnDislikeListener() {
        return onDislikeListener;
    }

    public void setOnDislikeListener(NewsContentPopWindow.OnDislikeListener onDislikeListener) {
        this.onDislikeListener = onDislikeListener;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public NewsContentAlertDialog(@NonNull Context context) {
        super(context);
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public SeekBar getSb_brighness() {
        return sb_brighness;
    }

    public void setSb_brighness(SeekBar sb_brighness) {
        this.sb_brighness = sb_brighness;
    }

    public boolean isIs_brighness() {
        return is_brighness;
    }

    public void setIs_brighness(boolean is_brighness) {
        this.is_brighness = is_brighness;
    }

    public NewsContentPopWindow.OnFontClickListener getOnFontClickListener() {
        return onFontClickListener;
    }

    public void setOnFontClickListener(NewsContentPopWindow.OnFontClickListener onFontClickListener) {
        this.onFontClickListener = onFontClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newscontent_pop_window);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog宽度为屏幕的宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置dialog高度自适应内容
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);//设置在底部
        // Removes the window's own background so that only the inflated layout is drawn.
        window.setBackgroundDrawable(null);

        tv_font_one = findViewById(R.id.tv_font_one);
        tv_font_two = findViewById(R.id.tv_font_two);
        tv_font_three = findViewById(R.id.tv_font_three);
        tv_font_four = findViewById(R.id.tv_font_four);
        ll_dislike = findViewById(R.id.ll_dislike);
        ll_day_night = findViewById(R.id.ll_day_night);
        tv_confirm = findViewById(R.id.tv_confirm);
        sb_brighness = findViewById(R.id.sb_brighness);
        iv_day_night = findViewById(R.id.iv_day_night);
        tv_night = findViewById(R.id.tv_night);
        rl_yidian=findViewById(R.id.rl_yidian);
        // Comparing from the literals keeps a null func from throwing; null takes the GONE branch.
        if("ydv".equals(func)||"ydn".equals(func)){
            rl_yidian.setVisibility(View.VISIBLE);
        }else{
            rl_yidian.setVisibility(View.GONE);
        }
        // The 0–255 range matches the divisor in setScreenBrightness, so a progress value can be
        // passed straight to setBright.
        sb_brighness.setMax(255);

        tv_font_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first and the highlight is updated after it.
                // onFontClickListener must be set before any option is clicked, including the
                // click replayed at the end of onCreate.
                onFontClickListener.OnFontClick(1);
                tv_font_one.setSelected(true);
                tv_font_two.setSelected(false);
                tv_font_three.setSelected(false);
                tv_font_four.setSelected(false);
                // Selected state and text colour are set together on all four views so that
                // exactly one option looks chosen; the other three handlers follow the same
                // pattern with their own level.
                tv_font_one.setTextColor(Color.WHITE);
                tv_font_two.setTextColor(0xffd83337);
                tv_font_three.setTextColor(0xffd83337);
                tv_font_four.setTextColor(0xffd83337);
            }
        });
        tv_font_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFontClickListener.OnFontClick(2);
                tv_font_one.setSelected(false);
                tv_font_two.setSelected(true);
                tv_font_three.setSelected(false);
                tv_font_four.setSelected(false);
                tv_font_two.setTextColor(Color.WHITE);
                tv_font_one.setTextColor(0xffd83337);
                tv_font_three.setTextColor(0xffd83337);
                tv_font_four.setTextColor(0xffd83337);
            }
        });
        tv_font_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFontClickListener.OnFontClick(3);
                tv_font_one.setSelected(false);
                tv_font_two.setSelected(false);
                tv_font_three.setSelected(true);
                tv_font_four.setSelected(false);
                tv_font_three.setTextColor(Color.WHITE);
                tv_font_two.setTextColor(0xffd83337);
                tv_font_one.setTextColor(0xffd83337);
                tv_font_four.setTextColor(0xffd83337);
            }
        });
        tv_font_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFontClickListener.OnFontClick(4);
                tv_font_one.setSelected(false);
                tv_font_two.setSelected(false);
                tv_font_three.setSelected(false);
                tv_font_four.setSelected(true);
                tv_font_four.setTextColor(Color.WHITE);
                tv_font_two.setTextColor(0xffd83337);
                tv_font_three.setTextColor(0xffd83337);
                tv_font_one.setTextColor(0xffd83337);
            }
        });
        ll_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards to the dislike listener without closing the dialog;
                // setOnDislikeListener must have been called first.
                onDislikeListener.onDislikeClick();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Replays the stored level as a real click, so the listener also receives it on creation;
        // for example, setFontSelected(3) before show() highlights the third option and calls
        // OnFontClick(3).
        if (1 == fontLevel) {
            tv_font_one.performClick();
        } else if (2 == fontLevel) {
            tv_font_two.performClick();
        } else if (3 == fontLevel) {
            tv_font_three.performClick();
        } else if (4 == fontLevel) {
            tv_font_four.performClick();
        }
    }

    /**
     * Only stores the level; because it is read only in onCreate, calling this after the dialog
     * has been created changes nothing on screen.
     */
    public void setFontSelected(int fontLevel) {
        this.fontLevel = fontLevel;
    }

    private void setScreenBrightness(int brightness) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Progress is scaled to the 0–1 range of screenBrightness: for example, 128 becomes 128 /
        // 255 ≈ 0.50 and 255 becomes 1.0.
        layoutParams.screenBrightness = brightness / 255F;
        getWindow().setAttributes(layoutParams);
        // Besides this window's own override, the raw 0–255 value is written to the system
        // settings, which needs mActivity to be set.
        saveBrightness(mActivity.getContentResolver(), brightness);
    }

    /**
     * 设置亮度
     */
    public void setBright(int progress) {
        // Takes the seek bar's progress as is, with no clamping, so callers should pass 0–255.
        setScreenBrightness(progress);
    }

    /**
     * 保存亮度
     */
    public static void saveBrightness(ContentResolver resolver, int brightness) {
        // Switch to manual brightness mode before storing the value
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // Each putInt here needs the write-settings permission granted to the app; without it the
        // first write throws a SecurityException and nothing is stored.
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Notify observers of the brightness setting
        resolver.notifyChange(uri, null);
    }

    public interface OnDislikeListener {

        void onDislikeClick();
    }

    public interface OnFontClickListener {

        void OnFontClick(int index);
    }

}
