/*
 * Profile and settings screen: shows the user's nickname, avatar, cache size and QQ/WeChat bind
 * state, and handles nickname edits, avatar changes, cache clearing, the version check and logout.
 * initInject injects mPresenter and then requests the profile. The presenter answers through the
 * Personal.View callbacks, which fill `personal` and the views. Avatar changes run through
 * TakePhoto: the capture or pick result arrives in takeSuccess, which uploads the image, and
 * uploadSuccess redraws the avatar. The fields `personal`, `type` and `nickname` are shared across
 * flows: click handlers, login callbacks and presenter callbacks write them and read them later.
 */
package com.solravo.lovelicheng.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solravo.lovelicheng.App;
import com.solravo.lovelicheng.R;
import com.solravo.lovelicheng.base.BaseModel;
import com.solravo.lovelicheng.base.BaseMvvpActivity;
import com.solravo.lovelicheng.entity.Login;
import com.solravo.lovelicheng.entity.Upload;
import com.solravo.lovelicheng.injector.DaggerPersonalComponent;
import com.solravo.lovelicheng.injector.PersonalModule;
import com.solravo.lovelicheng.model.Personal;
import com.solravo.lovelicheng.presenter.PersonalPresenter;
import com.solravo.lovelicheng.util.GlideCacheUtil;
import com.solravo.lovelicheng.util.SystemUtil;
import com.solravo.lovelicheng.view.ChoiceDialog;
import com.lzy.okgo.db.CacheManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Implements the presenter's view callbacks, TakePhoto's result listener, and InvokeListener so
 * TakePhoto can route its permission checks back through invoke().
 */
public class UserActivity extends BaseMvvpActivity<PersonalPresenter> implements Personal.View,TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Holds "qq" or "wx", set by whichever third-party authorization completed last;
     * bindThirdSuccess reads it to decide which row to mark as bound.
     */
    private String type;
    private String access_token;
    private String openid;
    /**
     * Holds the last value written by either the nickname dialog or a third-party login callback;
     * modifyNicknameSuccess shows whatever value is current when the server replies.
     */
    private String nickname;
    /**
     * Stays null until a profile response with code "1" arrives; the bind-row click handlers check
     * for null first. Its bind flags are changed in place on bind and unbind, so later taps choose
     * the right action.
     */
    private com.solravo.lovelicheng.entity.Personal personal;

    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.iv_avator)
    ImageView iv_avator;

    //微信绑定状态图片
    @BindView(R.id.wx_status_bind)
    ImageView wx_status_bind;

    //微信绑定状态文本
    @BindView(R.id.wx_status_bind_number)
    TextView wx_status_bind_number;

    //qq绑定状态图片
    @BindView(R.id.qq_status_bind)
    ImageView qq_status_bind;

    //qq绑定状态文本
    @BindView(R.id.qq_status_bind_number)
    TextView qq_status_bind_number;

    /**
     * Event carried on the app bus; the subscriber in initEventAndData matches its type against
     * "qq" and "wx" to reset the matching bind row.
     */
    public static class UnBindSuccess {
        private String type;

        public UnBindSuccess(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }



    /**
     * Created lazily by getTakePhoto; use that method rather than this field directly.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check returns WAIT, so onRequestPermissionsResult can resume
     * the pending TakePhoto call once the user answers.
     */
    private InvokeParam invokeParam;

    /**
     * Holds the bus subscription so onDestroy can drop it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getLayout() {
        return R.layout.activity_user;
    }

    @Override
    protected void initEventAndData() {
        // Prefers the stored username and falls back to the stored nickname; a successful profile
        // load later replaces either with the server nickname.
        if (!TextUtils.isEmpty(getString("username"))) {
            tv_nickname.setText(getString("username"));
        }else{
            tv_nickname.setText(getString("nickname"));
        }

        tv_cache_size.setText(GlideCacheUtil.getInstance().getCacheSize(this));

        // Results are observed on the main thread because the handler touches views. Events other
        // than UnBindSuccess, and types other than "qq" or "wx", are ignored.
        compositeDisposable.add(((App) getApplication()).bus()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        if (o instanceof UnBindSuccess) {
                            if ("qq".equals(((UnBindSuccess) o).getType())) {
                                qq_status_bind.setImageResource(R.mipmap.personal_qq);
                                // Resetting the flag to 0 makes the next tap on this row start a
                                // new authorization instead of opening BindStatusActivity.
                                personal.getData().setQqbind(0);
                                qq_status_bind_number.setText("未绑定");
                            } else if ("wx".equals(((UnBindSuccess) o).getType())) {
                                wx_status_bind.setImageResource(R.mipmap.personal_wx);
                                personal.getData().setWxbind(0);
                                wx_status_bind_number.setText("未绑定");
                            }
                        }
                    }
                }));

    }

    /**
     * One handler for every listed view; the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_close, R.id.rv_news_save, R.id.iv_avator, R.id.rv_modify_password, R.id.rv_modify_nickname, R.id.personal_qq_layout, R.id.personal_wx_layout, R.id.rv_clear_cache, R.id.rl_version, R.id.tv_exit_login})
    public void onClick(View view) {
        switch (view.getId()) {
            //退出
            case R.id.iv_close:
                finish();
                break;
            //历史收藏
            case R.id.rv_news_save:
                Intent intent = new Intent().setClass(UserActivity.this, NewsSaveActivity.class);
                startActivity(intent);
                break;
            //头像
            case R.id.iv_avator:
                ChoiceDialog dialog = new ChoiceDialog(this, "拍摄照片", "选择本地文件");
                dialog.setBtn1Onclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Names the capture file after the current time in milliseconds under a
                        // temp folder in external storage. The parent folders are created first so
                        // the camera has somewhere to write.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);

                        //裁剪配置，是否使用自带的裁剪工具
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        //拍照并裁剪
                        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);

                        dialog.dismiss();
                    }
                });
                dialog.setBtn2Onclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
                        //选择本地图片并裁剪
                        getTakePhoto().onPickMultipleWithCrop(1, cropOptions);

                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            //修改密码
            case R.id.rv_modify_password:
                Intent modifyIntent = new Intent().setClass(UserActivity.this, ModifyPasswordActivity.class);
                startActivity(modifyIntent);
                break;
            //修改昵称
            case R.id.rv_modify_nickname:
                // Declared final so the confirm listener below can read the builder's edit text.
                final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
                builder.setTitle("修改昵称")
                        .setMessage(TextUtils.isEmpty(tv_nickname.getText().toString().trim()) ? "请输入昵称" : tv_nickname.getText().toString().trim())
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                CharSequence text = builder.getEditText().getText();
                                // Stored before the check so modifyNicknameSuccess can display it
                                // once the server accepts it. Empty input shows a toast and leaves
                                // the dialog open.
                                nickname = text.toString();
                                if (text != null && text.length() > 0) {
                                    dialog.dismiss();
                                    mPresenter.modifyNickname(getString("token"), nickname);
                                } else {
                                    Toast.makeText(UserActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .show();
                break;
            //qq绑定状态
            case R.id.personal_qq_layout:
                // Without a loaded profile the bind state is unknown
                if (personal == null) {
                    break;
                }
                // A flag of 0 starts QQ authorization and a flag of 1 opens the bind status
                // screen; any other value does nothing.
                if (personal.getData().getQqbind() == 0) {
                    qqLogin();
                } else if (1 == personal.getData().getQqbind()) {
                    Intent qqIntent = new Intent().setClass(UserActivity.this, BindStatusActivity.class);
                    qqIntent.putExtra("type", "qq");
                    startActivity(qqIntent);
                }
                break;
            //微信绑定状态
            case R.id.personal_wx_layout:
                if (personal == null) {
                    break;
                }
                // Same routing as the QQ row: 0 authorizes, 1 opens the status screen, anything
                // else is ignored.
                if (personal.getData().getWxbind() == 0) {
                    wxLogin();
                } else if (1 == personal.getData().getWxbind()) {
                    Intent wxIntent = new Intent().setClass(UserActivity.this, BindStatusActivity.class);
                    wxIntent.putExtra("type", "wx");
                    startActivity(wxIntent);
                }
                break;
            //清除缓存
            case R.id.rv_clear_cache:
                new QMUIDialog.MessageDialogBuilder(this)
                        .setTitle("提示")
                        .setMessage("确定要清除缓存？(大小为" + tv_cache_size.getText() + ")")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Clears, in order, the network cache, Glide's image cache, the
                                // saved search records and the shared-preferences folder.
                                CacheManager.getInstance().clear();
                                GlideCacheUtil.getInstance().clearImageAllCache(UserActivity.this);
                                //清空搜索记录
                                App.getInstance().getDaoSession().getSearchDao().deleteAll();
                                //清空sharedPreference
                                SystemUtil.clearCacheFolder(new File("/data/data/" + getPackageName() + "/shared_prefs"));
                                // The label is set to "0M" directly rather than recomputed from
                                // the caches.
                                tv_cache_size.setText("0M");
                                dialog.dismiss();
                            }
                        }).show();
                break;
            //版本检测
            case R.id.rl_version:
                // Parses the stored "version" preference and compares it with the installed
                // version. The download dialog appears only when the stored value is strictly
                // higher; for example, a stored 5 against an installed 4 offers the update.
                // Integer.valueOf throws NumberFormatException when the stored value is not a
                // number.
                if (Integer.valueOf(getString("version")) > SystemUtil.getAppVersion(UserActivity.this)) {
                    DownloadBuilder downloadBuilder = AllenVersionChecker.getInstance()
                            .downloadOnly(UIData.create().setDownloadUrl("http://update.example:8088/apk").setTitle("检测到新版本").setContent("是否更新版本？"))
                            .setForceRedownload(true);
                    downloadBuilder.excuteMission(this);
                }else{
                    Toast.makeText(UserActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }
                break;
            //退出登录
            case R.id.tv_exit_login:
                // Only the login flag is cleared before the screen closes.
                putBoolean("isLogin", false);
                finish();
                break;
        }
    }

    /**
     * The profile request must come after injection, because inject() is what assigns mPresenter.
     */
    @Override
    protected void initInject() {
        //注入
        DaggerPersonalComponent.builder()
                .personalModule(new PersonalModule(this))
                .build()
                .inject(UserActivity.this);
        
        //获取用户信息
        mPresenter.getPersonalInfo(getString("token"));

    }




    ///////////////////////////////////////////////////////////////////////////
    // 修改昵称回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void modifyNicknameSuccess(BaseModel baseModel) {
        // The server message is always shown, but the label changes only when the code is "1".
        Toast.makeText(UserActivity.this, baseModel.getMsg(), Toast.LENGTH_SHORT).show();
        if ("1".equals(baseModel.getcode())) {
            tv_nickname.setText(nickname);
        }
    }

    @Override
    public void modifyNicknameFailed() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取用户信息回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void getPersonalInfoSuccess(com.solravo.lovelicheng.entity.Personal personal) {
        // Only code "1" is accepted; any other response leaves `personal` and the views unchanged.
        // Bind flags map to icons and text: 0 is unbound and 1 is bound.
        if ("1".equals(personal.getcode())) {
            this.personal = personal;
            tv_nickname.setText(personal.getData().getUser_nickname());

            if (personal.getData().getQqbind() == 0) {
                qq_status_bind.setImageResource(R.mipmap.personal_qq);
                qq_status_bind_number.setText("未绑定");
            } else if (1 == personal.getData().getQqbind()) {
                qq_status_bind.setImageResource(R.mipmap.personal_qq_active);
                qq_status_bind_number.setText("已绑定");
            }

            if (personal.getData().getWxbind() == 0) {
                wx_status_bind.setImageResource(R.mipmap.personal_wx);
                wx_status_bind_number.setText("未绑定");
            } else if (1 == personal.getData().getWxbind()) {
                wx_status_bind.setImageResource(R.mipmap.personal_wx_active);
                wx_status_bind_number.setText("已绑定");
            }

            RequestOptions requestOptions = new RequestOptions();
            // circleCrop makes Glide draw the avatar as a circle.
            requestOptions.circleCrop();
            Glide.with(this)
                    .load(personal.getData().getAvatar())
                    .apply(requestOptions)
                    .into(iv_avator);
        }
    }

    @Override
    public void getPersonalInfoFailed() {

    }
    ///////////////////////////////////////////////////////////////////////////
    // 上传回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void uploadSuccess(Upload upload) {
        Toast.makeText(UserActivity.this, upload.getMsg(), Toast.LENGTH_SHORT).show();
        // Here the code is compared as an int, while the other responses compare the string "1".
        // On success the avatar is reloaded from the uploaded file's address.
        if (1 == upload.getCode()) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.circleCrop();
            Glide.with(this)
                    .load(upload.getData().getFile())
                    .apply(requestOptions)
                    .into(iv_avator);
        }
    }

    @Override
    public void uploadFailed() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定第三方回调
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void bindThirdSuccess(Login login) {
        // Uses `type` from the login callback that triggered the bind. Setting the flag to 1 makes
        // the next tap on that row open the status screen.
        if ("1".equals(login.getcode())) {
            if ("qq".equals(type)) {
                qq_status_bind.setImageResource(R.mipmap.personal_qq_active);
                personal.getData().setQqbind(1);
                qq_status_bind_number.setText("已绑定");
            } else if ("wx".equals(type)) {
                wx_status_bind.setImageResource(R.mipmap.personal_wx_active);
                personal.getData().setWxbind(1);
                wx_status_bind_number.setText("已绑定");
            }
        }
    }

    @Override
    public void bindThirdFailed() {

    }


    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeSuccess(TResult tResult) {
        // The original image path is uploaded, together with the stored token.
        String imagePath = tResult.getImage().getOriginalPath();
        mPresenter.upload(getString("token"), imagePath);
    }

    @Override
    public void takeCancel() {

    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // The invocation-handler proxy routes TakePhoto calls through invoke() for permission
        // checks before they run. The compression config, capped at 512000, is rebuilt and applied
        // on every call, not only on creation.
        if (takePhoto == null) {
            // 这个就是把图片回传给Activity或者Fragment
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // 设置压缩参数，如果不想压缩可以不设置
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(512000)
                .create();
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }


    /////////////////////////////////////////////////////////////////////   授权
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class creates the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //以下代码为处理动态权限所需
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera, gallery and crop results so TakePhoto can finish its flow and call
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its in-progress state across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions that the requested TakePhoto method needs. WAIT means a request
        // is pending, so the parameters are kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        // Drops the bus subscription so events no longer reach this screen's views after it is
        // destroyed.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /////////////////////////////////////////////////////////////////////             分享登陆

    private void qqLogin() {
        // Authorizes through QZone. onComplete records the type and nickname, saves the QQ
        // nickname to preferences, and sends the user id, token, type, user name and profile
        // mobile to bindThird. Errors and cancels leave the row as it was.
        final Platform qq = ShareSDK.getPlatform(QZone.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, final HashMap<String, Object> hashMap) {
                type = "qq";
                access_token = qq.getDb().getToken();
                nickname = qq.getDb().getUserName();
                openid = qq.getDb().getUserId();
                putString("qqNickname", nickname);
                mPresenter.bindThird(qq.getDb().getUserId(), qq.getDb().getToken(), type, qq.getDb().getUserName(), personal.getData().getMobile());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }

        });
        qq.authorize();
    }

    private void wxLogin() {
        // Same flow as qqLogin for WeChat, except that it reads the account data from the
        // callback's platform argument and saves the nickname under "wxNickname".
        final Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                type = "wx";
                access_token = platform.getDb().getToken();
                nickname = platform.getDb().getUserName();
                openid = platform.getDb().getUserId();
                putString("wxNickname", nickname);
                mPresenter.bindThird(platform.getDb().getUserId(), platform.getDb().getToken(), type, platform.getDb().getUserName(), personal.getData().getMobile());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.authorize();
    }
}
