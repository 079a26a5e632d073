/*
 * Displays one news article, identified by the "id" intent extra, in a ViewPager whose adapter is
 * built only after the presenter returns the article. It also drives the bottom bar of comment,
 * favourite, like and share actions. The presenter calls back into the View methods here; each
 * success callback checks the response code against "1" and then updates both the icons and the
 * cached newsContent, so later clicks choose add or remove from that cached state. The pages and
 * this activity also talk through the application bus: fragment events hide the loader and refresh
 * badges, while font changes and new comments are posted back out. A settings dialog adjusts font
 * size and, once write-settings access is available, screen brightness.
 */
package com.solravo.lovelicheng.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.adapter.NewsContentAdapter;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.fragment.NewsCommentFragment;
import com.solravo.lovelicheng.fragment.NewsContentSelfFragment;
import com.solravo.lovelicheng.injector.DaggerNewsContentComponent;
import com.solravo.lovelicheng.injector.NewsContentModule;
import com.solravo.lovelicheng.model.NewsContent;
import com.solravo.lovelicheng.presenter.NewsContentPresenter;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.LoadingWidget;
import com.solravo.lovelicheng.view.NewsContentAlertDialog;
import com.solravo.lovelicheng.view.NewsContentPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import q.rorbin.badgeview.QBadgeView;

/**
 * Acts both as the presenter's View and as the font listener handed to NewsContentAlertDialog, so
 * OnFontClick arrives here from that dialog.
 */
public class NewscontentActivity extends BaseMvvpActivity<NewsContentPresenter> implements NewsContent.View, NewsContentPopWindow.OnFontClickListener{
    @BindView(R.id.vp_news_content)
    ViewPager vp_news_content;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.iv_save)
    ImageView iv_save;
    @BindView(R.id.iv_support)
    ImageView iv_support;
    /**
     * Quick-reply popup built once in initCommentView and reused for every comment;
     * mCommentEditText and tv_submit are views inside it.
     */
    private PopupWindow mCommentPopup;
    private EditText mCommentEditText;
    private TextView tv_submit;
    /**
     * Holds the bus subscription made in initEventAndData; it is cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * One badge reused for the like count, so rebinding it replaces the number instead of adding
     * another badge.
     */
    private QBadgeView qBadgeView_support;
    /**
     * Article id from the intent, used for the first fetch and for publishing comments.
     */
    private String id;
    /**
     * Last article accepted with code "1"; it stays null until then, which is why the save, like
     * and share clicks check it first. Its favourite flag, like flag and like count are edited
     * locally after each successful toggle.
     */
    private com.solravo.lovelicheng.entity.NewsContent newsContent;
    @BindView(R.id.content_loading)
    LoadingWidget loadingWidget;
    NewsContentAdapter newsContentAdapter;
    /**
     * Created lazily on the first settings click and kept for later ones.
     */
    private NewsContentAlertDialog newsContentAlertDialog;
    /**
     * Request code for the write-settings screen, also passed by the pre-M path that calls
     * onActivityResult directly.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 1;
    @Override
    protected int getLayout() {
        return R.layout.activity_news_content;
    }

    @Override
    protected void initEventAndData() {
        initCommentView();
        id = getIntent().getStringExtra("id");
        vp_news_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 is the page the comment icon jumps to; swipe-back is turned off there and
                // turned back on for every other page.
                if (position == 1){
                    getmSwipeBackHelper().setSwipeBackEnable(false);
                }else {
                    getmSwipeBackHelper().setSwipeBackEnable(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        qBadgeView_support = new QBadgeView(this);
        // Bus events are moved to the main thread before they touch views. InitFinish ends the
        // loading state. RefreshFinish takes new comment and like counts from the event's article
        // but reads the favourite and like flags from the cached newsContent, not from the event.
        compositeDisposable .add(((App) getApplication()).bus().toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if(o instanceof NewsContentSelfFragment.InitFinish){
                    loadingWidget.showRequestSuccess();
                }else if (o instanceof NewsContentSelfFragment.RefreshFinish) {
                    // Counts are strings; a badge is set only when the count is non-empty and not
                    // "0", e.g. "12" shows 12, while "0" leaves any badge already bound as it is.
                    if (!TextUtils.isEmpty(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getComment_count()) &&
                            !"0".equals(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getComment_count())) {
                        QBadgeView qBadgeView = new QBadgeView(NewscontentActivity.this);
                        qBadgeView.bindTarget(iv_comment).setBadgeNumber(Integer.valueOf(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getComment_count()));
                    }
                    if (!TextUtils.isEmpty(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getPost_like()) &&
                            !"0".equals(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getPost_like())) {
                        qBadgeView_support.bindTarget(iv_support).setBadgeNumber(Integer.valueOf(((NewsContentSelfFragment.RefreshFinish) o).getNewsContent().getData().getPost_like()));
                    }
                    if ("1".equals(newsContent.getData().getFavorite())) {
                        iv_save.setImageResource(R.mipmap.iv_saved);
                    } else {
                        iv_save.setImageResource(R.mipmap.iv_save);
                    }
                    if ("1".equals(newsContent.getData().getDolike())) {
                        iv_support.setImageResource(R.mipmap.iv_supportd);
                    } else {
                        iv_support.setImageResource(R.mipmap.iv_support);
                    }
                }
            }}));
    }

    @OnClick({R.id.iv_back,R.id.tv_comment,R.id.iv_comment,R.id.iv_save,R.id.iv_support,R.id.iv_share,R.id.iv_top_setting})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top_setting:
               if (newsContentAlertDialog == null){
                   newsContentAlertDialog = new NewsContentAlertDialog(this);
               }
                newsContentAlertDialog.setOnFontClickListener(this);
                newsContentAlertDialog.setmActivity(this);
                // Preselects the font level that OnFontClick last stored in App.
                newsContentAlertDialog.setFontSelected(App.getInstance().getNewsContentTextSize());
                // From API 23 changing system settings needs the user's grant; with it the dialog
                // opens at once and a released seek bar goes to the dialog's setBright.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    if (Settings.System.canWrite(this)) {
                        newsContentAlertDialog.show();
                        newsContentAlertDialog.getSb_brighness().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                newsContentAlertDialog.setBright(seekBar.getProgress());
                            }
                        });
                    } else {
                        // Without the grant this opens the system screen for this package; the
                        // dialog is shown from onActivityResult once the user allows it.
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
                    }
                } else {
                    // Before API 23 no grant is needed: onActivityResult's pre-M branch shows the dialog
                    onActivityResult(REQUEST_CODE_WRITE_SETTINGS, RESULT_OK, null);
                }
                break;
            case R.id.tv_comment:
                // The comment popup opens only for a logged-in user, anchored at the bottom, with
                // the window at half alpha until the popup's dismiss listener restores it;
                // otherwise LoginActivity is started.
                if (getBoolean("isLogin")){
                    mCommentPopup.showAtLocation(tv_comment, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
                    setBackgroundAlpha(0.5f);
                }else {
                    Intent intent = new Intent().setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_comment:
                if (getBoolean("isLogin")){
                    // Jumps to the second page, which also disables swipe-back through the page
                    // listener.
                    vp_news_content.setCurrentItem(1);
                }else {
                    Intent intent = new Intent().setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_save:
                if (getBoolean("isLogin")){
                    // Nothing to save until the article has arrived
                    if (newsContent == null) {
                        break;
                    }
                    // The cached favourite flag decides the call: "1" removes the saved item,
                    // anything else saves it with title and id; the matching success callback then
                    // flips the flag.
                    if ("1".equals(newsContent.getData().getFavorite())) {
                        mPresenter.deleteSaveNews(getString("token"),newsContent.getData().getId());
                    } else {
                        mPresenter.saveNews(getString("token"),newsContent.getData().getPost_title(),newsContent.getData().getId());
                    }
                }else {
                    Intent intent = new Intent().setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_support:
                if (getBoolean("isLogin")){
                    if (newsContent == null) {
                        break;
                    }
                    // Same toggle for likes, decided by the cached like flag; the remove call
                    // takes the id before the token, the add call the token first.
                    if ("1".equals(newsContent.getData().getDolike())) {
                        mPresenter.deleteSupportNews(newsContent.getData().getId(),getString("token"));
                    } else {
                        mPresenter.supportNews(getString("token"),newsContent.getData().getId());
                    }
                }else {
                    Intent intent = new Intent().setClass(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                if (newsContent == null) {
                    break;
                }
                // Shares with the article title and its share value; the other two arguments are
                // passed empty.
                SystemUtil.showShare(this, newsContent.getData().getPost_title(), "", newsContent.getData().getShare(), "");
                break;
            default:
                break;
        }
    }
    /**
     * Called only from the seek bar listeners set in onActivityResult.
     */
    private void setScreenBrightness(int progress) {
        //修改当前界面Activity的亮度值
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // progress is a 0..255 seek value scaled to the window's 0..1 range, e.g. 128 / 255 ≈
        // 0.502. The value is then also written to the system setting.
        layoutParams.screenBrightness = progress / 255.0F;
        getWindow().setAttributes(layoutParams);
        saveBrightness(getContentResolver(), progress);
    }
    //切换为手动亮度并把亮度值写入系统设置
    public static void saveBrightness(ContentResolver resolver, int brightness) {
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        // notifyChange tells observers registered on the brightness URI that the value changed.
        resolver.notifyChange(uri, null);
    }
    @Override
    protected void initInject() {
        // Dagger fills mPresenter here, so injection must come before the fetch below; the module
        // is built with this activity.
        DaggerNewsContentComponent.builder()
                .newsContentModule(new NewsContentModule(this))
                .build()
                .inject(this);
        loadingWidget.setNewsContentView(true);
        loadingWidget.showLoading();
        // Reads id, which initEventAndData fills from the intent, so that must already have run.
        // Logged-in users send their token; guests send an empty string.
        if (getBoolean("isLogin")) {
            mPresenter.getNewsContent(id, getString("token"));
        }else {
            mPresenter.getNewsContent(id, "");
        }
    }

    @Override
    public void getNewsContentSuccess(com.solravo.lovelicheng.entity.NewsContent newsContent) {
        // Only code "1" stores the article and builds the pager; the loader then stays until a
        // fragment posts InitFinish. Any other code just hides the loader, leaving newsContent
        // null so the bar actions do nothing.
        if ("1".equals(newsContent.getcode())){
            this.newsContent = newsContent;
            if (!TextUtils.isEmpty(this.newsContent.getData().getComment_count())&&!"0".equals(this.newsContent.getData().getComment_count())) {
                QBadgeView qBadgeView = new QBadgeView(this);
                qBadgeView.bindTarget(iv_comment).setBadgeNumber(Integer.valueOf(this.newsContent.getData().getComment_count()));
            }
            if (!TextUtils.isEmpty(this.newsContent.getData().getPost_like())&&!"0".equals(this.newsContent.getData().getPost_like())) {
                qBadgeView_support.bindTarget(iv_support).setBadgeNumber(Integer.valueOf(this.newsContent.getData().getPost_like()));
            }
            if ("1".equals(newsContent.getData().getFavorite())) {
                iv_save.setImageResource(R.mipmap.iv_saved);
            } else {
                iv_save.setImageResource(R.mipmap.iv_save);
            }
            if ("1".equals(newsContent.getData().getDolike())) {
                iv_support.setImageResource(R.mipmap.iv_supportd);
            } else {
                iv_support.setImageResource(R.mipmap.iv_support);
            }
           // The adapter receives the whole article and is replaced each time a success arrives.
           newsContentAdapter = new NewsContentAdapter(getSupportFragmentManager(),this,newsContent);
           vp_news_content.setAdapter(newsContentAdapter);
        }else {
            loadingWidget.showRequestSuccess();
        }
    }

    /**
     * A failed fetch leaves the loader as it was after showLoading.
     */
    @Override
    public void getNewsContentFailed() {

    }

    @Override
    public void saveNewsSuccess(BaseModel baseModel) {
        // The server message is shown whatever the code; only "1" marks the article saved, so the
        // next tap removes it.
        Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            iv_save.setImageResource(R.mipmap.iv_saved);
            newsContent.getData().setFavorite("1");
        }
    }

    @Override
    public void saveNewsFailed() {

    }

    @Override
    public void publishCommentSuccess(BaseModel baseModel) {
        Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            // A successful comment is announced on the bus as RefreshComment for the comment page
            // to react to.
            App.getInstance().bus().send(new NewsCommentFragment.RefreshComment());
        }
    }

    @Override
    public void publishCommentFailed() {

    }

    @Override
    public void deleteSaveSuccess(BaseModel baseModel) {
        // Unlike the other callbacks, no toast is shown; code "1" restores the unsaved icon and
        // sets the flag to "0".
        if ("1".equals(baseModel.getcode())) {
            iv_save.setImageResource(R.mipmap.iv_save);
            newsContent.getData().setFavorite("0");
        }
    }

    @Override
    public void deleteSaveFailed() {

    }

    @Override
    public void supportSuccess(BaseModel baseModel) {
        Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            iv_support.setImageResource(R.mipmap.iv_supportd);
            newsContent.getData().setDolike("1");
            // The local like count is adjusted instead of refetched, e.g. "4" becomes "5" and an
            // empty count "1", and the badge is rebound to the new value.
            newsContent.getData().setPost_like(String.valueOf((TextUtils.isEmpty(newsContent.getData().getPost_like()) ? 0 : Integer.valueOf(newsContent.getData().getPost_like())) + 1));
            qBadgeView_support.bindTarget(iv_support).setBadgeNumber(Integer.valueOf(newsContent.getData().getPost_like()));
        }
    }

    @Override
    public void supportFailed() {

    }

    @Override
    public void deleteSupportSuccess(BaseModel baseModel) {
        Toast.makeText(this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            iv_support.setImageResource(R.mipmap.iv_support);
            newsContent.getData().setDolike("0");
            // Decrements the cached count, e.g. "5" becomes "4", and rebinds the shared badge to
            // it.
            newsContent.getData().setPost_like(String.valueOf(Integer.valueOf(newsContent.getData().getPost_like()) - 1));
            qBadgeView_support.bindTarget(iv_support).setBadgeNumber(Integer.valueOf(newsContent.getData().getPost_like()));
        }
    }

    @Override
    public void deleteSupportFailed() {

    }

    private void initCommentView() {
        View popupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_quick_reply, null);  //自定义布局
        mCommentPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //后两个参数是窗口的宽度和高度
        ColorDrawable color = new ColorDrawable(0xc0c0c0);
        mCommentPopup.setBackgroundDrawable(color);
        // Focusable so the text field inside the popup can receive input.
        mCommentPopup.setFocusable(true);
        mCommentPopup.setOutsideTouchable(true);// 设置允许在外点击消失
        mCommentPopup.update();
        mCommentPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); // 设置输入法可用
        mCommentPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); // 设置SOFT_INPUT_ADJUST_RESIZE
        mCommentPopup.setAnimationStyle(R.style.popwindow_anim_style); // 添加弹出、弹入的动画
        popupView.findViewById(R.id.join_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mCommentPopup.isShowing()) {
                    mCommentPopup.dismiss();
                }
            }
        });
        mCommentEditText = popupView.findViewById(R.id.join_des_edit);
        tv_submit = popupView.findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Blank or whitespace-only text sends nothing, yet non-blank text is sent as
                // typed, without trimming. The popup is dismissed in every case, which restores
                // the background.
                if (!TextUtils.isEmpty(mCommentEditText.getText().toString().trim())) {
                    if (getBoolean("isLogin")){
                        mPresenter.publishComment(getString("token"),id,mCommentEditText.getText().toString());
                    }else {
                        Intent intent = new Intent().setClass(NewscontentActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
                mCommentPopup.dismiss();
            }
        });
        // Whatever closes the popup (close button, submit or outside tap), the window alpha
        // returns to 1 here.
        mCommentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }


    /**
     * Dims this window while the popup is up: any alpha other than exactly 1 adds FLAG_DIM_BEHIND,
     * 1 clears it; e.g. 0.5 from the comment click, 1 on dismiss.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached both from the settings screen and directly on pre-M devices; the dialog was
        // already created by the settings click before either path gets here. On M and later the
        // grant is checked again, since returning from the screen does not mean it was given, and
        // nothing opens if it is still missing. Here the seek bar drives setScreenBrightness, not
        // the dialog's setBright used when the grant was already present.
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (Settings.System.canWrite(this)) {
                    newsContentAlertDialog.show();
                    newsContentAlertDialog.getSb_brighness().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            setScreenBrightness(seekBar.getProgress());
                        }
                    });
                }
            }else {
                // Pre-M devices need no grant, so the dialog and brightness listener are set up
                // unconditionally.
                newsContentAlertDialog.show();
                newsContentAlertDialog.getSb_brighness().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        setScreenBrightness(seekBar.getProgress());
                    }
                });
            }
        }
    }

    @Override
    public void OnFontClick(int fontLevel) {
        // Broadcasts the new level to the article page and stores it in App, where the next dialog
        // open reads it back.
        App.getInstance().bus().send(new NewsContentSelfFragment.FontSizeChange(fontLevel));
        App.getInstance().setNewsContentTextSize(fontLevel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so no later event reaches this activity's views.
        compositeDisposable.clear();
    }
}
