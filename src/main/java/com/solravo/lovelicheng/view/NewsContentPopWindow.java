/*
 * Builds the same reading-settings panel as a PopupWindow, inflating its layout and wiring all
 * clicks in the constructor, so every setter can act on the views at once. The font options behave
 * as one selection: a click reports level 1–4 to the OnFontClickListener and recolours the four
 * options, and setFontSelected replays such a click. setFunc shows or hides rl_yidian straight
 * away, and showPopupWindow toggles the panel below an anchor view. The brightness seek bar is
 * only given its 0–255 range here, and callers reach it through getSb_brighness.
 */
package com.solravo.lovelicheng.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solravo.lovelicheng.R;

/**
  * 内容详情页字体大小选择弹窗
  */
public class NewsContentPopWindow extends PopupWindow {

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
    private String func;
    private boolean is_brighness = false;
    private Context context;

    private OnFontClickListener onFontClickListener;
    private OnDislikeListener onDislikeListener;
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1;

    public OnDislikeListener getOnDislikeListener() {
        return onDislikeListener;
    }

    public void setOnDislikeListener(OnDislikeListener onDislikeListener) {
        this.onDislikeListener = onDislikeListener;
    }

    @SuppressLint("InflateParams")
    public NewsContentPopWindow(Context context) {

        // Inflated without a parent, so the root's layout params are dropped; the width and height
        // are set on the popup below instead.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.newscontent_pop_window, null);
        this.context=context;
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with outside touches enabled lets a tap outside the panel close it; on
        // older Android releases this also needs the non-null background set two lines down.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.AnimationPreview);//设置popwindow动画
        tv_font_one = view.findViewById(R.id.tv_font_one);
        tv_font_two = view.findViewById(R.id.tv_font_two);
        tv_font_three = view.findViewById(R.id.tv_font_three);
        tv_font_four = view.findViewById(R.id.tv_font_four);
        ll_dislike = view.findViewById(R.id.ll_dislike);
        ll_day_night = view.findViewById(R.id.ll_day_night);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        sb_brighness = view.findViewById(R.id.sb_brighness);
        iv_day_night = view.findViewById(R.id.iv_day_night);
        tv_night = view.findViewById(R.id.tv_night);
        rl_yidian=view.findViewById(R.id.rl_yidian);
        sb_brighness.setMax(255);

        // The listener is called before the highlight changes and must already be set, since
        // setFontSelected triggers this same path.
        tv_font_one.setOnClickListener((v) -> {
            onFontClickListener.OnFontClick(1);
            tv_font_one.setSelected(true);
            tv_font_two.setSelected(false);
            tv_font_three.setSelected(false);
            tv_font_four.setSelected(false);
            // Selected state and colour are set on all four views so only one reads as chosen; the
            // other handlers differ only in the level and the view they mark.
            tv_font_one.setTextColor(Color.WHITE);
            tv_font_two.setTextColor(0xffd83337);
            tv_font_three.setTextColor(0xffd83337);
            tv_font_four.setTextColor(0xffd83337);
        });
        tv_font_two.setOnClickListener((v) -> {
            onFontClickListener.OnFontClick(2);
            tv_font_one.setSelected(false);
            tv_font_two.setSelected(true);
            tv_font_three.setSelected(false);
            tv_font_four.setSelected(false);
            tv_font_two.setTextColor(Color.WHITE);
            tv_font_one.setTextColor(0xffd83337);
            tv_font_three.setTextColor(0xffd83337);
            tv_font_four.setTextColor(0xffd83337);
        });
        tv_font_three.setOnClickListener((v) -> {
            onFontClickListener.OnFontClick(3);
            tv_font_one.setSelected(false);
            tv_font_two.setSelected(false);
            tv_font_three.setSelected(true);
            tv_font_four.setSelected(false);
            tv_font_three.setTextColor(Color.WHITE);
            tv_font_two.setTextColor(0xffd83337);
            tv_font_one.setTextColor(0xffd83337);
            tv_font_four.setTextColor(0xffd83337);
        });
        tv_font_four.setOnClickListener((v) -> {
            onFontClickListener.OnFontClick(4);
            tv_font_one.setSelected(false);
            tv_font_two.setSelected(false);
            tv_font_three.setSelected(false);
            tv_font_four.setSelected(true);
            tv_font_four.setTextColor(Color.WHITE);
            tv_font_two.setTextColor(0xffd83337);
            tv_font_three.setTextColor(0xffd83337);
            tv_font_one.setTextColor(0xffd83337);
        });
        ll_dislike.setOnClickListener((v)->{
               // Forwards to the dislike listener and leaves the popup open.
               onDislikeListener.onDislikeClick();
        });
        tv_confirm.setOnClickListener((v)->{
            dismiss();
        });


    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
        // Takes effect at once because the views exist from the constructor: "ydv" or "ydn" shows
        // rl_yidian, and any other value or null hides it.
        if("ydv".equals(func)||"ydn".equals(func)){
            rl_yidian.setVisibility(View.VISIBLE);
        }else{
            rl_yidian.setVisibility(View.GONE);
        }
    }

    /**
     * Lets callers attach their own change listener, since none is set on the seek bar here.
     */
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

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: calling it again while the popup is open closes it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }

    public OnFontClickListener getOnFontClickListener() {
        return onFontClickListener;
    }

    public void setOnFontClickListener(OnFontClickListener onFontClickListener) {
        this.onFontClickListener = onFontClickListener;
    }
    /**
     * Must be called after setOnFontClickListener, because performClick runs the handler, which
     * calls the listener. For example, setFontSelected(2) highlights the second option and calls
     * OnFontClick(2), while values outside 1–4 change nothing.
     */
    public void setFontSelected(int fontLevel){
        if(1 == fontLevel){
            tv_font_one.performClick();
        }else if(2 == fontLevel){
            tv_font_two.performClick();
        }else if(3 == fontLevel){
            tv_font_three.performClick();
        }else if(4 == fontLevel){
            tv_font_four.performClick();
        }
    }

    /**
     * NewsContentAlertDialog also takes these listener types for its callbacks.
     */
    public interface OnFontClickListener {

        void OnFontClick(int index);
    }

    public interface OnDislikeListener {

        void onDislikeClick();
    }

}
