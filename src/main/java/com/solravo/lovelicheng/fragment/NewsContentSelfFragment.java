/*
 * Shows one news article in a WebView by loading a bundled HTML page and passing it the article as
 * JSON once the page has loaded. The article comes from the arguments built by newInstance.
 * Pull-to-refresh asks the presenter to fetch it again, and getNewsContentSuccess then replaces
 * the stored article and sends it to the page again. The page calls back through the "DZ" bridge
 * for image taps, cached image paths and the end of its own setup. The font level is stored in App
 * and changed either by FontSizeChange events on the app bus or by a two-finger pinch, and
 * RefreshFinish and InitFinish are posted on the same bus for other listeners.
 */
package com.solravo.lovelicheng.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.activity.BrosePhotoActivity;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpFragment;
import com.solravo.lovelicheng.injector.DaggerNewsContentFragmentComponent;
import com.solravo.lovelicheng.injector.NewsContentModule;
import com.solravo.lovelicheng.model.NewsContent;
import com.solravo.lovelicheng.presenter.NewsContentPresenter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class NewsContentSelfFragment extends BaseMvvpFragment<NewsContentPresenter> implements NewsContent.View {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Article shown by the page. It is replaced on each successful refresh and read by
     * onPageFinished, by refresh for its id and by imageClicked for the image list.
     */
    private com.solravo.lovelicheng.entity.NewsContent newsContent;

    /**
     * Disk-cache setting applied to every image download the page requests through isExistImg.
     */
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    /**
     * Holds the bus subscription and every image download subscription so onDestroy can end them
     * all with one clear.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Distance in pixels between the two fingers when the second finger touched down; it is
     * compared with the distance at finger-up to tell a spread from a pinch.
     */
    private double nLenStart = 0;


    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Requires the arguments set by newInstance under the same "newsContent" key; this is the
        // article that onPageFinished sends to the page and whose id refresh uses.
        newsContent = (com.solravo.lovelicheng.entity.NewsContent) getArguments().getSerializable("newsContent");
        webView.setVisibility(View.VISIBLE);
        initWebView();
        // Exposes JsInterface to the page's script as the global object DZ. It is added before
        // loadUrl because an added interface only becomes visible to pages loaded after the call.
        webView.addJavascriptInterface(new JsInterface(), "DZ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets desktop developer tools inspect this app's WebViews; the call only exists from
            // KitKat, hence the version check.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Java calls the init, changeFont and changeImgSrc functions on this page; the article
        // itself is injected later, in onPageFinished.
        webView.loadUrl("file:///android_asset/article.html");

        // Listens on the app-wide bus for FontSizeChange events sent elsewhere and applies them on
        // the main thread, where WebView calls have to run.
        disposables.add(((App) getActivity().getApplication()).bus().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        if (o instanceof FontSizeChange) {
                            // The level is passed as a quoted string, so level 3 becomes
                            // javascript:changeFont('3').
                            webView.loadUrl("javascript:changeFont('" + ((FontSizeChange) o).getFontLevel() + "')");
                        }
                    }
                }));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A logged-in user's stored token goes with the request, otherwise an empty token
                // is sent; the result comes back through getNewsContentSuccess.
                if (getBoolean("isLogin")) {
                    mPresenter.getNewsContent(newsContent.getData().getId(), getString("token"));
                } else {
                    mPresenter.getNewsContent(newsContent.getData().getId(), "");
                }
            }
        });
    }

    /**
     * The article is put into the arguments bundle so it survives fragment recreation; initView
     * reads it back under the same key.
     */
    public static NewsContentSelfFragment newInstance(com.solravo.lovelicheng.entity.NewsContent newsContent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newsContent", newsContent);
        NewsContentSelfFragment fragment = new NewsContentSelfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_content_self_web;
    }

    @Override
    protected void initInject() {
        // Dagger fills mPresenter and binds this fragment as the view that the presenter reports
        // results to.
        DaggerNewsContentFragmentComponent.builder()
                .newsContentModule(new NewsContentModule(this))
                .build()
                .inject(this);
    }


    /**
     * Sets up the WebView settings, installs the clients and the pinch listener; initView calls it
     * before the page is loaded.
     */
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSaveFormData(true);
        // No cache, so every load of the page and its resources goes back to the source.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes the bridge object that some older WebView versions register on their own, so
            // that DZ is the only injected object left.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {

            // Links with the custom sdsjb scheme are consumed inside the app, and links starting
            // with http go to an external app through ACTION_VIEW. Returning true keeps the
            // WebView on the article page; any other scheme returns false and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                Uri uri = Uri.parse(url);
                boolean res = false;
                String scheme = uri.getScheme();
                if (scheme.equals("sdsjb")) {
                    String authority = uri.getAuthority();
                    if (authority.equals("change_portrait")) {}
                    else if (authority.equals("change_landscape")) {}
                    res = true;
                } else if (url.startsWith("http")) {
                    try {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException e) {
                        // With no app to open the link it is only logged, and the link is still
                        // consumed so the article stays on screen.
                        Log.w("NewsContentSelf", "no activity for " + url);
                    }
                    res = true;
                }
                return res;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Gson gson = new Gson();
                String json = gson.toJson(newsContent);
                // Guards against the page finishing after onDestroy has set webView to null.
                if (webView != null) {
                    webView.loadUrl("javascript: init(" + json + ")");
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load instead of going on with it.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

        });

        // Two-finger pinch changes the article font size
        webView.setOnTouchListener(new View.OnTouchListener() {

            // Handles only events with exactly two pointers. The second finger down records the
            // start distance, the second finger up compares the end distance and moves the font
            // one step, and two-finger moves are consumed. Everything else returns false, so
            // scrolling and single taps still reach the WebView.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int nCnt = event.getPointerCount();
                int nAction = event.getAction();

                if (((event.getAction()) & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN &&
                        2 == nCnt)
                {
                    for (int i = 0; i < nCnt; ++i) {
                        float x = event.getX(i);
                        float y = event.getY(i);

                        Point pt = new Point((int) x, (int) y);

                    }

                    int nAbsX = Math.abs((int) event.getX(0) - (int) event.getX(1));
                    int nAbsY = Math.abs((int) event.getY(0) - (int) event.getY(1));

                    // Straight-line distance between the two fingers; offsets of 30 and 40 pixels
                    // give 50.
                    nLenStart = Math.sqrt((double) nAbsX * (double) nAbsX + (double) nAbsY * (double) nAbsY);

                    return true;
                } else if (((event.getAction()) & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP &&
                        2 == nCnt) {
                    for (int i = 0; i < nCnt; ++i) {
                        float x = event.getX(i);
                        float y = event.getY(i);

                        Point pt = new Point((int) x, (int) y);

                    }

                    int nAbsX = Math.abs((int) event.getX(0) - (int) event.getX(1));
                    int nAbsY = Math.abs((int) event.getY(0) - (int) event.getY(1));

                    double nLenEnd = Math.sqrt((double) nAbsX * (double) nAbsX + (double) nAbsY * (double) nAbsY);

                    // A spread (end distance greater than start) enlarges the font one step, up to
                    // 4, and anything else shrinks it one step, down to 1. A stored level 2
                    // becomes 3 on a spread and 1 on a pinch, and equal distances count as a
                    // pinch.
                    if (nLenEnd > nLenStart) {
                        int fontLevel = App.getInstance().getNewsContentTextSize();
                        if (fontLevel == 4) {
                            webView.loadUrl("javascript:changeFont('4')");
                            Toast.makeText(getActivity(), "超大号字体", Toast.LENGTH_SHORT).show();
                        } else if (fontLevel == 3) {
                            fontLevel = 4;
                            webView.loadUrl("javascript:changeFont('4')");
                            Toast.makeText(getActivity(), "超大号字体", Toast.LENGTH_SHORT).show();
                        } else if (fontLevel == 2) {
                            fontLevel = 3;
                            webView.loadUrl("javascript:changeFont('3')");
                            Toast.makeText(getActivity(), "大号字体", Toast.LENGTH_SHORT).show();
                        } else {
                            fontLevel = 2;
                            webView.loadUrl("javascript:changeFont('2')");
                            Toast.makeText(getActivity(), "中号字体", Toast.LENGTH_SHORT).show();
                        }
                        // Storing the level in App lets initFinish apply it to the next article
                        // page that opens.
                        App.getInstance().setNewsContentTextSize(fontLevel);
                    } else {
                        int fontLevel = App.getInstance().getNewsContentTextSize();
                        if (fontLevel == 4) {
                            fontLevel = 3;
                            webView.loadUrl("javascript:changeFont('3')");
                            Toast.makeText(getActivity(), "大号字体", Toast.LENGTH_SHORT).show();
                        } else if (fontLevel == 3) {
                            fontLevel = 2;
                            webView.loadUrl("javascript:changeFont('2')");
                            Toast.makeText(getActivity(), "中号字体", Toast.LENGTH_SHORT).show();
                        } else if (fontLevel == 2) {
                            fontLevel = 1;
                            webView.loadUrl("javascript:changeFont('1')");
                            Toast.makeText(getActivity(), "小号字体", Toast.LENGTH_SHORT).show();
                        } else {
                            // At the smallest step the page is set to 1 again and the stored value
                            // is written back unchanged.
                            webView.loadUrl("javascript:changeFont('1')");
                            Toast.makeText(getActivity(), "小号字体", Toast.LENGTH_SHORT).show();
                        }
                        App.getInstance().setNewsContentTextSize(fontLevel);
                    }

                    return true;
                } else if (((event.getAction()) & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE &&
                        2 == nCnt)
                {
                    // Consuming two-finger moves keeps the WebView from scrolling or zooming while
                    // the fingers are spreading or pinching.
                    return true;
                }

                return false;
            }
        });
    }

    private void interceptTouchEvent(boolean enable) {
        if (webView.getParent() != null) {
            webView.getParent().requestDisallowInterceptTouchEvent(enable);
        }
    }

    @Override
    public void onDestroy() {
        // The clients are detached before destroy so that no callback reaches a destroyed view.
        // Setting the field to null is what the null checks in onPageFinished and
        // getNewsContentSuccess rely on, and clearing disposables stops bus events and image
        // results from arriving afterwards.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
        webView = null;
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Looks through support ContextThemeWrapper layers only. Any other wrapper type, or a chain
     * that ends without an AppCompatActivity, returns null.
     */
    private static AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) return null;
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity; it
     * returns null when the chain ends elsewhere, as with the application context.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null) return null;

        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    @SuppressLint("RestrictedApi")
    public static void showActionBar(Context context) {
        AppCompatActivity act = getAppCompatActivity(context);
        ActionBar ab = act.getSupportActionBar();
        if (ab != null) {
            ab.setShowHideAnimationEnabled(false);
            ab.show();
        }
        scanForActivity(context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("RestrictedApi")
    public static void hideActionBar(Context context) {
        AppCompatActivity act = getAppCompatActivity(context);
        ActionBar ab = act.getSupportActionBar();
        if (ab != null) {
            ab.setShowHideAnimationEnabled(false);
            ab.hide();
        }
        // Passing the fullscreen flag as both value and mask turns on only that bit and leaves the
        // other window flags as they are.
        scanForActivity(context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void getNewsContentSuccess(com.solravo.lovelicheng.entity.NewsContent o) {
        refreshLayout.finishRefresh();
        App.getInstance().bus().send(new RefreshFinish(o));
        newsContent = o;

        Gson gson = new Gson();
        String json = gson.toJson(o);
        if (webView != null) {
            webView.loadUrl("javascript: init(" + json + ")");
        }
    }

    @Override
    public void getNewsContentFailed() {

    }

    /**
     * Bus event carrying a font level; the listener set up in initView forwards it to the page's
     * changeFont.
     */
    public static class FontSizeChange {
        private int fontLevel;

        public FontSizeChange(int fontLevel) {
            this.fontLevel = fontLevel;
        }

        public int getFontLevel() {
            return fontLevel;
        }

        public void setFontLevel(int fontLevel) {
            this.fontLevel = fontLevel;
        }
    }

    /**
     * Bus event posted after a refresh succeeds, carrying the newly loaded article.
     */
    public static class RefreshFinish {
        private com.solravo.lovelicheng.entity.NewsContent newsContent;

        public RefreshFinish(com.solravo.lovelicheng.entity.NewsContent newsContent) {
            this.newsContent = newsContent;
        }

        public com.solravo.lovelicheng.entity.NewsContent getNewsContent() {
            return newsContent;
        }

        public void setNewsContent(com.solravo.lovelicheng.entity.NewsContent newsContent) {
            this.newsContent = newsContent;
        }
    }

    /**
     * Bus event with no data, posted when the page reports through initFinish that its setup is
     * done.
     */
    public static class InitFinish {
    }

    @Override
    public void saveNewsSuccess(BaseModel o) {

    }

    @Override
    public void saveNewsFailed() {

    }

    @Override
    public void publishCommentSuccess(BaseModel o) {

    }

    @Override
    public void publishCommentFailed() {

    }

    @Override
    public void deleteSaveSuccess(BaseModel o) {

    }

    @Override
    public void deleteSaveFailed() {

    }

    @Override
    public void supportSuccess(BaseModel o) {

    }

    @Override
    public void supportFailed() {

    }

    @Override
    public void deleteSupportSuccess(BaseModel o) {

    }

    @Override
    public void deleteSupportFailed() {

    }

    /**
     * Methods the page's script calls as DZ.name(...). They run on a WebView background thread
     * rather than the main thread, and every argument arrives as a string.
     */
    final class JsInterface {
        @JavascriptInterface
        public void imageClicked(String imageIndex, String imageUrl, String posLeft, String posTop, String imageWidth, String imageHeight) {
            Intent intent = new Intent(getActivity(), BrosePhotoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("imgs", newsContent.getData().getImgs());
            bundle.putString("position", imageIndex);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
            // Replaces the default activity transition with custom enter and exit animations,
            // which is why the call comes right after startActivity.
            getActivity().overridePendingTransition(R.anim.activity_pop_in, R.anim.activity_pop_out);
        }

        @JavascriptInterface
        public void onRecommendClicked(String newsId, String func) {
        }

        @JavascriptInterface
        public void onDZGoodClicked(String id) {
        }

        @JavascriptInterface
        public void onDZBadClicked(String id) {
        }

        @JavascriptInterface
        public void isExistImg(final String src, final String order) {
            Log.i("isExistImg", "src      " + src + "order      " + order);
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    FutureTarget<File> future = Glide.with(App.getInstance().getApplicationContext())
                            .load(src)
                            .apply(requestOptions)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    // future.get() blocks until the download finishes, which is why the work runs
                    // on Schedulers.io(); a failed download throws and ends in the error consumer
                    // below.
                    File cacheFile = future.get();
                    if (cacheFile != null) {//有缓存
                        e.onNext(cacheFile.getAbsolutePath());
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String filePath) throws Exception {
                            Log.i("isExistImg", "filePath" + filePath);
                            // For order 2 and a cached path P, the page receives
                            // changeImgSrc('2','P').
                            webView.loadUrl("javascript:changeImgSrc('" + order + "','" + filePath + "');");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // An image that fails to download keeps the page's placeholder
                        }
                    }));
        }

        @JavascriptInterface
        public void initFinish() {
            Log.i("JavascriptInterface", "initFinish");
            App.getInstance().bus().send(new InitFinish());
            // Read before posting, so the posted call uses the level that was current when init
            // finished.
            int fontLevel = App.getInstance().getNewsContentTextSize();
            webView.post(() -> webView.loadUrl("javascript:changeFont('" + fontLevel + "')"));
        }
    }

}
