/*
 * Keeps the heartbeat running. Boot completion and a date change each reschedule the heartbeat
 * alarm, and the heartbeat broadcast starts HeartbeatService unless ServiceHelper reports it is
 * already running.
 */
package com.dalravik.tingting.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalravik.tingting.services.HeartbeatService;
import com.dalravik.tingting.services.ServiceHelper;

public class KeepStartingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.BOOT_COMPLETED".equals(action)) {
            ServiceHelper.scheduleHeartbeatAlarm(context);
        } else if ("com.dalravik.tingting.HEARTBEAT".equals(action)) {
            // The check is made by fully qualified class name, so this string must follow any
            // rename of HeartbeatService.
            if (!ServiceHelper.isServiceRunning(context, "com.dalravik.tingting.services.HeartbeatService")) {
                Intent serviceIntent = new Intent();
                serviceIntent.setClass(context, HeartbeatService.class);
                context.startService(serviceIntent);
            }
        } else if ("android.intent.action.DATE_CHANGED".equals(action)) {
            ServiceHelper.scheduleHeartbeatAlarm(context);
        }
    }
}
