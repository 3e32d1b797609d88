package com.dalravik.tingting.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dalravik.tingting.R;
import com.dalravik.tingting.common.helper.LogoutHelper;
import com.dalravik.tingting.util.FileInstallUtil;

import java.io.File;

/**
 * 下载新版本安装包，状态栏显示下载进度，下载完成后安装。
 * 由action "com.dalravik.tingting.update.action"启动，参数url和version
 */
public class UpdateService extends Service {

    /**
     * 安装包下载目录
     */
    static String downloadDir = Environment.getExternalStoragePublicDirectory(
            UpdateConstants.APK_TEMP_DIR).getPath();

    String downloadUrl;
    String version;
    /** 当前下载百分比 */
    int progress;
    /** 上一次通知栏显示的百分比 */
    int lastProgress;
    boolean finished;

    final DownloadState downloadState = new DownloadState();

    Handler handler;
    NotificationManager notificationManager;
    Notification notification;
    Context context;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        handler = new UpdateServiceHandler(this);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A request that arrives while a download runs is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && !downloadState.isDownloading()) {
            downloadUrl = intent.getStringExtra("url");
            version = intent.getStringExtra("version");
            progress = 0;
            lastProgress = 0;
            finished = false;
            downloadState.setDownloading(true);
            showProgressNotification();
            new Thread(new ApkDownloadTask(this)).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showProgressNotification() {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        remoteViews.setTextViewText(R.id.tv_progress, "0%");
        remoteViews.setProgressBar(R.id.progressbar, 100, 0, false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setTicker(getString(R.string.updating))
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setContent(remoteViews);
        notification = builder.getNotification();
        notificationManager.notify(R.drawable.icon, notification);
    }

    /**
     * 安装下载完成的安装包
     */
    void installApk() {
        File apkFile = new File(downloadDir, LogoutHelper.getApkPrefix() + version + ".apk");
        if (apkFile.exists()) {
            FileInstallUtil.installApk(apkFile, this);
        }
    }

    /**
     * Called from the download thread; the handler clears the notification on the main thread.
     */
    void onDownloadFailed() {
        handler.sendEmptyMessage(0x100);
        stopSelf();
    }

    /**
     * 是否正在下载
     */
    static class DownloadState {
        private boolean downloading = false;

        synchronized void setDownloading(boolean downloading) {
            this.downloading = downloading;
        }

        synchronized boolean isDownloading() {
            return downloading;
        }
    }
}
