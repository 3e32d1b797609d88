/*
 * Reminds the user of stored appointments at their start time. Each start command triggers a
 * refresh on a background thread, which drops expired rows and loads the rest ordered by start
 * date and time. The refresh then takes the earliest group sharing one start moment and type as
 * the pending batch and sets a Timer for it. When the timer fires, ShakeHandler shows the batch as
 * a dialog if the app is in the foreground and HomeFragment is initialized, and otherwise as
 * status-bar notifications. Either path then schedules the next group, and the service stops
 * itself once none remain.
 */
package com.dalravik.tingting.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.dalravik.tingting.R;
import com.dalravik.tingting.bean.AppointmentInfo;
import com.dalravik.tingting.common.database.LocalCacheDao;
import com.dalravik.tingting.ui.activity.base.ActivityStack;
import com.dalravik.tingting.ui.activity.play.FmPlayerActivity;
import com.dalravik.tingting.ui.fragment.HomeFragment;
import com.dalravik.tingting.util.DateUtil;
import com.dalravik.tingting.util.LogUtil;
import com.dalravik.tingting.view.ShakeListDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShakeService extends Service {
    /**
     * Batches that came due while a dialog was open; the dismiss listener has them shown oldest
     * first.
     */
    List<List<AppointmentInfo>> queuedBatches;
    /**
     * Set when startRefresh is called during a running refresh, so ShakeLoadTask runs one more
     * refresh afterwards; several such calls collapse into one rerun.
     */
    boolean pendingRefresh;
    boolean refreshing;
    Handler handler;
    public static String SERVICE_NAME = "com.dalravik.tingting.shake.service";
    private Timer refreshTimer;
    private Timer alarmTimer;
    /**
     * Message codes for ShakeHandler: 1 shows a dialog, 2 posts status-bar notifications, and 3
     * shows the next queued batch. The Alt fields copy the first two values and are the ones the
     * alarm sends.
     */
    private final int dialogType;
    private final int statusType;
    private final int dialogAltType;
    private final int statusAltType;
    private final int dismissType;
    /**
     * The batch the current alarm will fire for; each scheduleNextBatch assigns it a new list.
     */
    List<AppointmentInfo> pendingAppointments;
    /**
     * Sorted appointments not yet batched; scheduleNextBatch takes its batch from the front of
     * this list.
     */
    private List<AppointmentInfo> appointments;
    /**
     * Set by updateDialogHeight for the latest batch and read when a dialog is built, together
     * with scrollable.
     */
    private int dialogHeight;
    private boolean scrollable;
    /**
     * Used as the notification id, so successive reminders appear side by side instead of
     * replacing each other; it restarts at 0 when no appointments remain.
     */
    private int notificationCount;
    private String pendingKey;
    LocalCacheDao appointmentDb;
    private ShakeListDialog.Builder dialog;
    boolean dialogShowing;

    public ShakeService() {
        this.dialogType = 1;
        this.statusType = 2;
        this.dialogAltType = this.dialogType;
        this.statusAltType = this.statusType;
        this.dismissType = 3;
        this.appointments = new ArrayList();
        this.scrollable = false;
        this.notificationCount = 0;
        this.dialogShowing = false;
        this.queuedBatches = new ArrayList();
        this.pendingRefresh = false;
        this.refreshing = false;
        // Built in the constructor, so the handler binds to the main thread's looper, where the
        // system constructs services; the Timer threads only send messages to it.
        this.handler = new ShakeHandler(ShakeService.this);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService gives the caller direct access to this
        // instance.
        return new ShakeService.ShakeBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("shakeSerivce", "onStartCommand");
        // Every start command triggers a refresh, so newly saved appointments get scheduled.
        this.startRefresh();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onStartCommand, so the database is ready before a refresh
        // thread uses it.
        this.appointmentDb = LocalCacheDao.getInstance(this);
    }

    void updateDialogHeight(int appointSize) {
        int dialogItemHeight = this.getResources().getDimensionPixelSize(R.dimen.dip_63);
        // At most three rows are shown at once: 5 appointments give a height of three rows and a
        // scrollable list, while 2 give two rows and no scrolling.
        if (appointSize > 3) {
            this.dialogHeight = dialogItemHeight * 3;
            this.scrollable = true;
        } else {
            this.scrollable = false;
            this.dialogHeight = dialogItemHeight * appointSize;
        }

    }

    final void startRefresh() {
        // Only one refresh thread runs at a time; a call made during a refresh only records that
        // another refresh is wanted.
        if (!this.refreshing) {
            this.refreshing = true;
            this.pendingRefresh = false;
            (new Thread(new ShakeLoadTask(ShakeService.this))).start();
        } else {
            this.pendingRefresh = true;
        }

    }

    final void refreshAppointments() {
        appointmentDb.removeExpiredAppointments();
        // The alarm set for the previous list is cancelled so that a stale batch does not fire. A
        // cancelled Timer can't accept new tasks, so it is dropped and scheduleAlarm makes a new
        // one.
        if (this.alarmTimer != null) {
            this.alarmTimer.cancel();
            this.alarmTimer = null;
        }

        this.appointments.clear();
        this.appointments = this.appointmentDb.getAppointments();
        // The list is ordered with DateUtil.compareDateTime on start date and time, and
        // scheduleNextBatch takes its batch from the front.
        Collections.sort(this.appointments, new ShakeService.AppointmentComparator());
        this.scheduleNextBatch();
    }

    final void scheduleNextBatch() {
        if (this.appointments != null && this.appointments.size() > 0) {
            LogUtil.debug("ShakeServiceTh 预约数据共：" + this.appointments.size() + "个");
            AppointmentInfo start = this.appointments.get(0);
            List subList = new ArrayList();
            subList.add(start);
            this.appointments.remove(0);

            // 开始时间和类型都相同的预约合并为同一批提醒
            for (int i = 0; i < this.appointments.size(); ++i) {
                AppointmentInfo data = this.appointments.get(i);
                if ((DateUtil.toMillis(start.getStartData() + " " + start.getStartTime()) !=
                        (DateUtil.toMillis(data.getStartData() + " " + data.getStartTime())) ||
                        start.getType() != data.getType())) {
                    // The scan stops at the first entry that differs, so only entries directly
                    // after the first one can join the batch; for example, 9:00 A, 9:00 A, 9:00 B,
                    // 9:00 A gives a batch of two.
                    break;
                }

                subList.add(data);
            }

            // removeAll removes by equals, so every remaining entry equal to a batched one is
            // dropped too.
            this.appointments.removeAll(subList);
            LogUtil.debug("ShakeServiceTh 显示预约节目个数：" + subList.size());
            this.updateDialogHeight(subList.size());
            long currentTime = System.currentTimeMillis();
            long startTime = DateUtil.toMillis(start.getStartData() + " " + start.getStartTime());
            // A start time that is already past or exactly now gives a 1 ms delay, so an overdue
            // batch fires at once instead of being skipped; a start at 10:00:05 checked at
            // 10:00:00 gives 5000 ms.
            long differnce = 1L;
            if (startTime > currentTime) {
                differnce = startTime - currentTime;
            }

            this.pendingAppointments = subList;
            this.scheduleAlarm(differnce);
        } else {
            // With no appointments left the service stops itself and the notification counter
            // restarts at 0.
            this.stopSelf();
            this.notificationCount = 0;
            LogUtil.debug("ShakeServiceTh  没有数据");
        }

    }

    private void scheduleAlarm(long time) {
        LogUtil.debug("ShakeServiceTh 开启任务：" + time + "秒后进行预约提示");
        // A Timer runs its tasks on its own background thread, which is why the alarm task only
        // sends a message to the handler.
        if (this.alarmTimer == null) {
            this.alarmTimer = new Timer();
        }
        Log.i("shakeSerivce", "设置"+time+"毫秒后 开始提醒");
        ShakeService.ShakeAlarmTask alarmTask = new ShakeService.ShakeAlarmTask();
        this.alarmTimer.schedule(alarmTask, time);
    }

    void showAppointmentDialog(List<AppointmentInfo> appointments) {
        for (int i = 0; i < appointments.size(); ++i) {
            // The batch is deleted from the database as soon as it is shown, so a later refresh
            // won't load it again.
            this.appointmentDb.deleteAppointment(appointments.get(i));
        }

        // Set before the dialog is shown, so a message 1 arriving meanwhile queues its batch
        // instead of opening a second dialog.
        this.dialogShowing = true;
        // The dialog is attached to the activity on top of ActivityStack.
        this.dialog = new ShakeListDialog.Builder(ActivityStack.getInstance().getTopActivity());
        this.dialog.setAppointments(appointments, this.dialogHeight, this.scrollable);
        this.dialog.setNegativeButton(R.string.cancel, new ShakeCancelListener(ShakeService.this));
        this.dialog.create().show();
        this.dialog.setOnDismissListener(new ShakeDismissListener(ShakeService.this));
    }

    final void showStatusNotification(String fmName, String proName, int fmId) {
        // The counter is raised before it is used, so notification ids start at 1.
        ++this.notificationCount;
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.meg_notify);
        mRemoteViews.setImageViewResource(R.id.img_meg_notify, R.drawable.icon);
        mRemoteViews.setTextViewText(R.id.txt_meg_notify_title1,
                this.getString(R.string.prize_start, new Object[]{fmName, proName}));
        NotificationCompat.Builder mBuilder = (new NotificationCompat.Builder(this)).setSmallIcon(R.drawable.icon);

        Intent clickIntent= new Intent("com.dalravik.tingting.action.notification.SHAKE_CLICK");
        clickIntent.putExtra("fmId",fmId);
        clickIntent.putExtra("isNotificatioin",true);
        // The fmId is used as request code, so each station's reminder keeps its own broadcast
        // carrying its own fmId.
        PendingIntent pit=PendingIntent.getBroadcast(this, fmId, clickIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pit);
        NotificationManager manager = (NotificationManager) this.getSystemService(
                Context.NOTIFICATION_SERVICE);
        mBuilder.setContentTitle(this.getString(R.string.prize_start1, new Object[]{proName}))
                .setContentText(this.getString(R.string.prize_start, new Object[]{fmName, proName}))
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .setOngoing(false);
        Notification notification = mBuilder.getNotification();
        notification.priority = Notification.PRIORITY_MAX; // support-v4 r7's Builder has no setPriority
        manager.notify(this.notificationCount, notification);
    }

    public PendingIntent createFmPlayerIntent(int flags, int fmid) {
        // Builds an intent that opens FmPlayerActivity for the given station.
        // FLAG_ACTIVITY_NEW_TASK is needed when starting an activity from a service. Request code
        // 1 is shared by every call, so with FLAG_UPDATE_CURRENT a later call replaces the fmId of
        // an earlier one.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClass(this, FmPlayerActivity.class);
        intent.putExtra("fmId", fmid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(this, 1, intent, flags);
    }

    // 应用没有前台进程（或栈顶不是本应用）时视为在后台
    private boolean isAppInBackground(Context context) {
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 on, the app counts as foreground if any foreground process lists this
        // package. Before that, only the package of the top activity in the most recent task is
        // compared.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] activeProcesses = processInfo.pkgList;
                    for (String activeProcess : activeProcesses) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            isInBackground = !((ActivityManager.RunningTaskInfo) am.getRunningTasks(1).get(0)).topActivity
                    .getPackageName().equals(context.getPackageName());
        }

        return isInBackground;
    }

    @Override
    public void onDestroy() {
        Log.i("shakeSerivce", "onDestroy");
        super.onDestroy();
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

        // Cancelling the alarm Timer ends its thread and drops any reminder that has not fired
        // yet.
        if (this.alarmTimer != null) {
            this.alarmTimer.cancel();
            this.alarmTimer = null;
        }
    }

    /**
     * Timer task for one pending batch; it only chooses a message code and leaves the work to the
     * handler.
     */
    class ShakeAlarmTask extends TimerTask {
        ShakeAlarmTask() {
        }

        @Override
        public void run() {
            Log.i("shakeSerivce",DateUtil.now()+"分钟 提醒");
            // The status bar is used when the app is in the background or HomeFragment is not
            // initialized; the dialog is used only when the app is in the foreground and
            // HomeFragment is initialized.
            if(isAppInBackground(ShakeService.this)){
                handler.sendEmptyMessage(ShakeService.this.statusAltType);
            }else{//app 在前台
                //dialog 展示
                if(HomeFragment.initialized){
                    handler.sendEmptyMessage(ShakeService.this.dialogAltType);
                }else{
                    handler.sendEmptyMessage(ShakeService.this.statusAltType);
                }
            }
            // Cancelling the task after its single run stops it from running again, while the
            // Timer stays usable for the next batch.
            this.cancel();
        }
    }

    public class ShakeBinder extends Binder {
        public ShakeBinder() {
        }

        public ShakeService getService() {
            return ShakeService.this;
        }
    }

    class AppointmentComparator implements Comparator {
        AppointmentComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            AppointmentInfo info1 = (AppointmentInfo) o1;
            AppointmentInfo info2 = (AppointmentInfo) o2;

            try {
                return DateUtil.compareDateTime(info1.getStartData() + " " + info1
                                .getStartTime(),
                        info2.getStartData() + " " + info2
                                .getStartTime());
            } catch (Exception e) {
                // Any exception while comparing, such as an unparsable date, ranks the two entries
                // as equal.
                return 0;
            }
        }
    }
}
