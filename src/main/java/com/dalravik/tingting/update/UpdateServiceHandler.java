/*
 * Applies download status messages to the update service. Codes 256 and 257 clear the downloading
 * flag and remove the notification, and 257 also starts installation. Code 258 carries a percent
 * in arg1 and refreshes the notification's progress view. At 100 or above the notification
 * switches to auto-cancel with fixed text, and the service stops itself.
 */
package com.dalravik.tingting.update;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.dalravik.tingting.R;

class UpdateServiceHandler extends Handler {

    final UpdateService service;

    UpdateServiceHandler(UpdateService service) {
        this.service = service;

    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 256:
                service.downloadState.setDownloading(false);
                service.notificationManager.cancel(R.drawable.icon);
                break;
            case 257:
                service.downloadState.setDownloading(false);
                service.notificationManager.cancel(R.drawable.icon);
                service.installApk();
                break;
            case 258:

                int progress = message.arg1;
                service.downloadState.setDownloading(true);
                // Example: an arg1 of 42 sets the text to 42% and the bar to 42 of 100; the notify
                // call below re-posts the notification in either branch.
                if (progress < 100) {
                    RemoteViews remoteViews = service.notification.contentView;
                    remoteViews.setTextViewText(R.id.tv_progress, progress + "%");
                    remoteViews.setProgressBar(R.id.progressbar, 100, progress, false);
                } else {
                    System.out.println("\u4E0B\u8F7D\u5B8C\u6BD5\u0021\u0021\u0021\u0021\u0021\u0021\u0021\u0021\u0021\u0021\u0021");
                    service.notification.flags = Notification.FLAG_AUTO_CANCEL;
                    service.notification.contentView = null;
                    service.notification.setLatestEventInfo(service.context, "\u4E0B\u8F7D\u5B8C\u6210", "\u6587\u4EF6\u5DF2\u4E0B\u8F7D\u5B8C\u6BD5", null);
                    // stopSelf runs before notify, and notify still posts the final notification
                    // under the same id.
                    service.stopSelf();
                }
                //更新状态栏上的下载进度信息
                service.notificationManager.notify(R.drawable.icon, service.notification);
                break;
        }
    }
}
