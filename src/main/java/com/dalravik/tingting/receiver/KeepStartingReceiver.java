package com.dalravik.tingting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.services.HeartbeatService;
import com.dalravik.tingting.services.ServiceHelper;

/**
 * Boot and date change both reschedule the heartbeat alarm. The heartbeat action restarts the
 * service only when it is not already running.
 */
public class KeepStartingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context paramContext, Intent paramIntent) {
        String action = paramIntent.getAction();
        if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            ServiceHelper.scheduleHeartbeatAlarm(paramContext);
        } else if ("com.dalravik.tingting.HEARTBEAT".equals(action)) {
            // This string must match HeartbeatService's fully qualified name, or the check never
            // sees it running.
            if (!ServiceHelper.isServiceRunning(paramContext, "com.dalravik.tingting.services.HeartbeatService")) {
                Intent localIntent = new Intent();
                localIntent.setClass(paramContext, HeartbeatService.class);
                paramContext.startService(localIntent);
            }
        } else if ("android.intent.action.DATE_CHANGED".equals(action)) {
            ServiceHelper.scheduleHeartbeatAlarm(paramContext);
        }
    }
}
