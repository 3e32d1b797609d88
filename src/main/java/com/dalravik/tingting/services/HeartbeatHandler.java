package com.dalravik.tingting.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 2, sent by HeartbeatTickTask, sends a heartbeat and schedules the next tick.
 */
class HeartbeatHandler extends Handler {
    final HeartbeatService heartbeatService;

    HeartbeatHandler(HeartbeatService service, Looper looper) {
        super(looper);
        this.heartbeatService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            heartbeatService.sendHeartbeat();
            heartbeatService.scheduleNextHeartbeat();
        }
    }
}
