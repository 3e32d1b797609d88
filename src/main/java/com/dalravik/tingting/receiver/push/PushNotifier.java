/*
 * Delivers an arrived push. It first reports the arrival in the background, then shows the push in
 * the app or posts a system notification. When activities are on the ActivityStack, the push
 * becomes a dialog only if the top activity is HomeActivity, selection 1 is chosen and no push
 * dialog is showing; otherwise the raw string is saved in AppPrefs. With no activities it posts a
 * notification whose tap broadcasts the CLICK action, and it briefly wakes the screen.
 */
package com.dalravik.tingting.receiver.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;

import com.dalravik.tingting.R;
import com.dalravik.tingting.account.AppPrefs;
import com.dalravik.tingting.category.SelectionState;
import com.dalravik.tingting.request.PushRecordOpenRequest;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.home.HomeActivity;
import com.dalravik.tingting.util.LogUtil;

public class PushNotifier {

	public static void showPush(final Context context, final PushBase push,
			final String pushStr) {
		if (push != null) {
			// 统计通知到达
			commitOpenRecord(context, push.getTaskId());
			// 处于应用程序运行界
			if (ActivityStack.getInstance().getActivityCount() > 0) {
				// 使用ActivityStack中最顶层的Activity
				Activity activity = ActivityStack.getInstance().getTopActivity();

				// ActivityStack.getInstance().isPushDialogShowing()判断dialog是否显示 ,如果显示则把推送数据放到SP里

				if (activity.getClass().equals(HomeActivity.class)
						&& SelectionState.getInstance().isSelected(1)
						&& !ActivityStack.getInstance().isPushDialogShowing()) {
					PushDialogHelper.showPushDialog(push);
				} else {
					AppPrefs.setPushMessage(pushStr);
				}

			} else {
				NotificationCompat.Builder notifiyBd = new NotificationCompat.Builder(
						context);
				notifiyBd.setSmallIcon(R.drawable.icon);
				notifiyBd.setContentTitle(push.getTitle());
				notifiyBd.setContentText(push.getDescription());
				notifiyBd.setTicker(push.getTitle());
				notifiyBd.setLargeIcon(BitmapFactory.decodeResource(
						context.getResources(), R.drawable.icon));
				notifiyBd.setWhen(System.currentTimeMillis());

				LogUtil.debug("push send broadcast " + push.toString());
				// A tap sends the CLICK broadcast with the push and isNotificatioin=true. The task
				// id is the request code, so each push keeps its own PendingIntent and extras.
				final Intent clickIntent = new Intent(
						"com.dalravik.tingting.action.notification.CLICK");
				clickIntent.putExtra("pushdata", push);
				clickIntent.putExtra("isNotificatioin", true);
				final PendingIntent contentIntent = PendingIntent
						.getBroadcast(context, push.getTaskId(), clickIntent,
								PendingIntent.FLAG_UPDATE_CURRENT);
				notifiyBd.setContentIntent(contentIntent);
				Notification notification = notifiyBd.getNotification();

				// The assignment replaces any flags the builder set; auto-cancel removes the
				// notification once it is tapped.
				notification.flags = Notification.FLAG_AUTO_CANCEL;

				NotificationManager nm = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);

				// The id is the task id plus a fixed offset, so different task ids get separate
				// notifications while a repeated id replaces the earlier one.
				nm.notify(push.getTaskId() + 2130837813, notification);

				PowerManager pm = (PowerManager) context
						.getSystemService(Context.POWER_SERVICE);
				PowerManager.WakeLock wakeLock = pm.newWakeLock(
						PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "NotificationUtils");

				// The timed acquire releases itself after 5000 ms, so no release call follows.
				wakeLock.acquire(5000);
			}
		}
	}

	/**
	 * Runs the arrival report on the thread pool executor, so reports may run in parallel; on
	 * failure the callback stores the id as an arrive task id.
	 */
	private static void commitOpenRecord(Context context, int requestId) {
		final PushArriveCommitCallback callback = new PushArriveCommitCallback(
				context, requestId);
		final PushRecordOpenRequest request = new PushRecordOpenRequest(
				String.valueOf(requestId));

		callback.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
	}

}
