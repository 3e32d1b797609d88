/*
 * Delayed runnable that, when run, sends message 2 to the HeartbeatService's mHandler, which
 * decides what happens next.
 */
package com.dalravik.tingting.services;

class HeartbeatTickTask implements Runnable {
    final HeartbeatService heartbeatService;

    HeartbeatTickTask(HeartbeatService service) {
        this.heartbeatService = service;
    }

    @Override
    public void run() {
        this.heartbeatService.mHandler.obtainMessage(2).sendToTarget();
    }
}
