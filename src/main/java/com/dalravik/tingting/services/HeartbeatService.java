/*
 * Sends a heartbeat each time the service is started, then queues a follow-up tick one hour later
 * on the main looper. sendHeartbeat starts a HeartbeatCollectTask on the shared AsyncTask thread
 * pool. scheduleNextHeartbeat posts a HeartbeatTickTask to mHandler, and that task turns into
 * message 2 for the handler.
 */
package com.dalravik.tingting.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dalravik.tingting.common.config.ApiUrls;
import com.dalravik.tingting.datacollect.DataCollectRequest;

/**
 * 定时发送心跳包
 */
public class HeartbeatService extends Service {
    Handler mHandler = new HeartbeatHandler(this, Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sendHeartbeat();
        scheduleNextHeartbeat();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    final void sendHeartbeat() {
        try {
            DataCollectRequest collectRequest = new DataCollectRequest(ApiUrls.HEARTBEAT);
            new HeartbeatCollectTask(this, null, ApiUrls.HEARTBEAT, false)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, collectRequest);
        } catch (Exception e) {
            // Any exception is only printed, so a failed heartbeat still lets onStartCommand
            // schedule the next one.
            e.printStackTrace();
        }
    }

    final void scheduleNextHeartbeat() {
        // 3600000 ms is 60 × 60 × 1000, one hour.
        mHandler.postDelayed(new HeartbeatTickTask(this), 3600000L);
    }
}
