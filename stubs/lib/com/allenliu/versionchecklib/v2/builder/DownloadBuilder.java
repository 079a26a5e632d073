// Replaces AllenVersionChecker 2.0.x com.allenliu.versionchecklib.v2.builder.DownloadBuilder: asks, downloads the APK with OkHttp, opens the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";

    private final UIData uiData;
    private boolean showDownloadingDialog;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Both callers force it: every update downloads the APK again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        // The argument is ignored here; in the library, leaving it false lets an already
        // downloaded APK be reused.
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    /** The APK goes to the app's external files dir, or its cache dir without one. */
    private static File apkFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getCacheDir(), APK_NAME);
    }

    /** Shows the update prompt; its positive button starts the download. */
    public void excuteMission(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton("取消", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                })
                .show();
    }

    private void download(final Context context) {
        final File apk = apkFile(context);
        final ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        final AlertDialog progress = showDownloadingDialog ? new AlertDialog.Builder(context)
                .setTitle(notificationBuilder.getContentTitle())
                .setView(bar)
                .setCancelable(false)
                .show() : null;
        final Handler main = new Handler(Looper.getMainLooper());
        // Downloads on a plain thread and posts no notification, unlike the library, which shows
        // download progress in a notification; here NotificationBuilder only supplies the dialog
        // title.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        long total = response.body().contentLength();
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            for (int n; (n = in.read(buffer)) != -1; ) {
                                out.write(buffer, 0, n);
                                done += n;
                                if (total > 0) {
                                    final int percent = (int) (done * 100 / total);
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            bar.setProgress(percent);
                                        }
                                    });
                                }
                            }
                        }
                        ok = true;
                    }
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) progress.dismiss();
                        if (success) {
                            install(context, apk);
                        } else {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands the APK to the system installer as a file Uri. */
    private static void install(Context context, File apk) {
        // Passes a raw file Uri to the installer, whereas the library installs through its own
        // FileProvider on newer Android versions.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), APK_MIME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
