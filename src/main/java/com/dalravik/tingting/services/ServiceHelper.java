/*
 * Static helpers for the services. One sets an immediate wakeup alarm that broadcasts the
 * HEARTBEAT action to KeepStartingReceiver. The other checks whether a service is running by
 * matching part of its class name.
 */
package com.dalravik.tingting.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.dalravik.tingting.receiver.KeepStartingReceiver;

import java.util.List;

public class ServiceHelper {
    public ServiceHelper() {
    }

    public static void scheduleHeartbeatAlarm(Context context) {
        Intent intent = new Intent(context, KeepStartingReceiver.class);
        intent.setAction("com.dalravik.tingting.HEARTBEAT");
        // With request code 0 and no flags, a repeated call with an equal intent gets back the
        // same PendingIntent, so AlarmManager replaces the earlier alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, 0
        );
        long now = SystemClock.elapsedRealtime();
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The trigger time is the current elapsed realtime, so the alarm fires at once and wakes
        // the device if it is asleep; elapsed realtime is not affected by changes to the wall
        // clock.
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, now, pendingIntent);
    }

    /**
     * Matches by substring of the class name, so any service whose name contains serviceName
     * counts. At most 200 running services are checked, and an unavailable manager or an empty
     * list both yield false.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (myManager == null) {
            return false;
        } else {
            List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(200);
            if (runningService != null && runningService.size() >= 1) {
                for (int i = 0; i < runningService.size(); ++i) {
                    // For example, a serviceName of "ShakeService" matches a running
                    // com.dalravik.tingting.services.ShakeService, and it would also match any
                    // longer name containing that text.
                    if (runningService.get(i).service.getClassName().contains(serviceName)) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }
}
