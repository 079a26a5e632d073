/*
 * Widget that shows one of three states: loading, an error or empty message, or nothing once data
 * arrives. The public show methods set the whole widget visible or gone and toggle the tip text,
 * the tip image, the loading text and an animated block through private helpers. The
 * isNewsContentView flag decides whether loading also shows that animated block, so it must be set
 * before showLoading is called. The error and no-data states both hide the animated block and the
 * loading text and show the tip text.
 */
package com.solravo.lovelicheng.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.com.solravo.lovelicheng.loadview.LoaderTextView;

public class LoadingWidget extends FrameLayout {
    private TextView loadingTextView; // 加载中...
    private TextView tipTextview; // 提示文字
    private ImageView tipImageview; // 提示图片
    private LinearLayout newsContentLoading; // 新闻内容加载中
    private LayoutInflater layoutInflater;
    private Context context;
    private boolean isNewsContentView = false; // 标志新闻内容加载布局
    /**
     * Thirteen slots, one per loaderTextView id in the layout, filled in order by init.
     */
    private LoaderTextView[] loaderTextViews = new LoaderTextView[13];

    public LoadingWidget(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    public LoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        // Inflating without a parent drops the root's layout attributes; addView then gives it
        // FrameLayout defaults, which fill this widget.
        View v = layoutInflater.inflate(R.layout.loading_view, null);
        this.addView(v);
        tipTextview = v.findViewById(R.id.loading_data_text);
        tipImageview = v.findViewById(R.id.loading_data_status_icon);
        loadingTextView = v.findViewById(R.id.loading_logo);
        newsContentLoading = v.findViewById(R.id.ll_gif);
        loaderTextViews[0] = v.findViewById(R.id.loaderTextView1);
        loaderTextViews[1] = v.findViewById(R.id.loaderTextView2);
        loaderTextViews[2] = v.findViewById(R.id.loaderTextView3);
        loaderTextViews[3] = v.findViewById(R.id.loaderTextView4);
        loaderTextViews[4] = v.findViewById(R.id.loaderTextView5);
        loaderTextViews[5] = v.findViewById(R.id.loaderTextView6);
        loaderTextViews[6] = v.findViewById(R.id.loaderTextView7);
        loaderTextViews[7] = v.findViewById(R.id.loaderTextView8);
        loaderTextViews[8] = v.findViewById(R.id.loaderTextView9);
        loaderTextViews[9] = v.findViewById(R.id.loaderTextView10);
        loaderTextViews[10] = v.findViewById(R.id.loaderTextView11);
        loaderTextViews[11] = v.findViewById(R.id.loaderTextView12);
        loaderTextViews[12] = v.findViewById(R.id.loaderTextView13);
    }

    public void showRequestError(String tip) {
        this.setVisibility(View.VISIBLE);
        hideProgressBar();
        showTiptextview(tip);
        // TextUtils.isEmpty covers both null and empty, so a missing tip is replaced by the
        // default retry message right after the given one is set.
        if (TextUtils.isEmpty(tip)) {
            showTiptextview("网络不给力，点击屏幕重试");
        }
        hideLogoimageview();
    }

    public void setNewsContentView(boolean newsContentView) {
        this.isNewsContentView = newsContentView;
    }

    public void showRequestNodata(String tip) {
        this.setVisibility(View.VISIBLE);
        hideProgressBar();
        // Unlike showRequestError, an empty tip is shown as it is, leaving a blank message.
        showTiptextview(tip);
        hideLogoimageview();
    }

    public void showLoading() {
        this.setVisibility(View.VISIBLE);
        showProgressBar();
        hideTiptextview();
        hideTipimageview();
        showLogoimageview();
    }

    /**
     * Runs the same steps as showLoading.
     */
    public void showLoadingWithSmoothBar() {
        this.setVisibility(View.VISIBLE);
        showProgressBar();
        hideTiptextview();
        hideTipimageview();
        showLogoimageview();
    }

    public void showRequestSuccess() {
        this.setVisibility(View.GONE);
        // The click listener is dropped here, so a retry listener for the error state must be set
        // again before the next error.
        this.setOnClickListener(null);
    }

    private void showProgressBar() {
        // Without the flag the block stays hidden, so plain loading shows only loadingTextView.
        if (isNewsContentView) {
            newsContentLoading.setVisibility(View.VISIBLE);
        } else {
            newsContentLoading.setVisibility(View.GONE);
        }
    }

    private void hideProgressBar() {
        newsContentLoading.setVisibility(View.GONE);
    }

    private void showTiptextview(String content) {
        // Only GONE is switched to VISIBLE; a tip view left INVISIBLE stays invisible while its
        // text still changes.
        if (tipTextview.getVisibility() == View.GONE) {
            tipTextview.setVisibility(View.VISIBLE);
        }
        tipTextview.setText(content);
    }

    private void hideTiptextview() {
        // Only VISIBLE is switched to GONE; an INVISIBLE view is left as it is.
        if (tipTextview.getVisibility() == View.VISIBLE) {
            tipTextview.setVisibility(View.GONE);
        }
    }

    private void showTipimageview(int id) {
        if (tipImageview.getVisibility() == View.GONE) {
            tipImageview.setVisibility(View.VISIBLE);
        }
        tipImageview.setImageResource(id);
    }

    private void hideTipimageview() {
        if (tipImageview.getVisibility() == View.VISIBLE) {
            tipImageview.setVisibility(View.GONE);
        }
    }

    private void showLogoimageview() {
        if (loadingTextView.getVisibility() == View.GONE) {
            loadingTextView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLogoimageview() {
        if (loadingTextView.getVisibility() == View.VISIBLE) {
            loadingTextView.setVisibility(View.GONE);
        }
    }

}
