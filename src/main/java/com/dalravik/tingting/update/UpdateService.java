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
 * Downloads a new version's package, with the progress in the status bar, and installs it when
 * done. Started with the action "com.dalravik.tingting.update.action", with the extras url and
 * version
 */
public class UpdateService extends Service {

    /**
     * Where packages are downloaded to
     */
    static String downloadDir = Environment.getExternalStoragePublicDirectory(
            UpdateConstants.APK_TEMP_DIR).getPath();

    String downloadUrl;
    String version;
    /** The download's percentage */
    int progress;
    /** The percentage the notification showed last */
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
     * Installs the downloaded package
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
     * Whether a download is under way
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
